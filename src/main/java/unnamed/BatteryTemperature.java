/*
 * Reads the battery temperature on demand from the sticky battery-changed broadcast, converting
 * the platform's tenths of a degree to degrees Celsius.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery temperature from the sticky battery broadcast.
 */
public final class BatteryTemperature {
    private final Context context;

    public BatteryTemperature(Context context) {
        this.context = context;
    }

    /** Degrees Celsius, or null when the battery broadcast holds no temperature. */
    public Double current() {
        // A null receiver only fetches the sticky intent, so nothing stays registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null || !battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            return null;
        }
        // The extra is in tenths of a degree: 312 gives 31.2.
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
    }
}
