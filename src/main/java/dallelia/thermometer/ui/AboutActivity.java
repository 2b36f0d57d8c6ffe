/*
 * Screen whose onCreate runs the base setup and then passes itself and the shared
 * AboutComposables.content to gb0.a. It keeps no state of its own.
 */
package dallelia.thermometer.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.gb0;
import unnamed.AboutComposables;

public final class AboutActivity
        extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gb0.a(this, AboutComposables.content);
    }
}
