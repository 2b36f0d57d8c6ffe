package dallelia.thermometer.ui;

import android.os.Bundle;

import unnamed.gb0;
import unnamed.MapScreenContent;
import unnamed.hv;
import unnamed.ComposableLambda;

public final class MapActivity
        extends hv {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content is bound to this activity instance and built again on every onCreate.
        gb0.a(this, new ComposableLambda(-1546138481, true, new MapScreenContent(this, (byte)0)));
    }
}
