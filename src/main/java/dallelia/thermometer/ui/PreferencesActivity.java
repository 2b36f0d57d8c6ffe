package dallelia.thermometer.ui;

import android.os.Bundle;

import unnamed.gb0;
import unnamed.hv;
import unnamed.PreferencesComposables;

public final class PreferencesActivity
        extends hv {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gb0.a(this, PreferencesComposables.content);
    }
}
