/*
 * Preferences screen with no state of its own. After the base setup, onCreate passes itself and
 * PreferencesComposables.content to gb0.a.
 */
package dallelia.thermometer.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.gb0;
import unnamed.PreferencesComposables;

public final class PreferencesActivity
        extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gb0.a(this, PreferencesComposables.content);
    }
}
