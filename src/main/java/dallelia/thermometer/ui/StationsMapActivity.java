/*
 * Stations map screen that requires AppContext.stationsMapState to be set before launch. Without
 * it the activity finishes at once instead of passing StationsMapComposables.content to gb0.a.
 */
package dallelia.thermometer.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.gb0;
import unnamed.AppContext;
import unnamed.StationsMapComposables;

public final class StationsMapActivity
        extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (AppContext.stationsMapState == null) {
            this.finish();
        } else {
            gb0.a(this, StationsMapComposables.content);
        }
    }
}
