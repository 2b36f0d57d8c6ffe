/*
 * Reads the package name and installed version from the PackageManager once, when constructed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's package name and version.
 */
public final class AppInfo {
    public final String packageName;
    public final String versionName;
    public final long versionCode;

    public AppInfo(Context context) {
        packageName = context.getPackageName();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is not thrown on: the version falls back to an empty name and code
            // 0.
            info = null;
        }
        versionName = info == null || info.versionName == null ? "" : info.versionName;
        versionCode = info == null ? 0L : info.getLongVersionCode();
    }
}
