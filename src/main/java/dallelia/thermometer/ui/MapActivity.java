/*
 * Screen that, once created, passes itself and a ComposableLambda to gb0.a. The ComposableLambda
 * wraps a MapScreenContent built with this activity and selector 0.
 */
package dallelia.thermometer.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.gb0;
import unnamed.MapScreenContent;
import unnamed.ComposableLambda;

public final class MapActivity
        extends ComponentActivity {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gb0.a(this, new ComposableLambda(-1546138481, true, new MapScreenContent(this, (byte)0)));
    }
}
