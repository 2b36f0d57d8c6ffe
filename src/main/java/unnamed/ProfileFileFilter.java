/*
 * Accepts file names according to a type chosen at construction. Types 0 to 2 each test one
 * prefix, type 3 accepts "event" names that do not end in "_", and any other type accepts heap
 * dump files.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.FilenameFilter;

public final class ProfileFileFilter implements FilenameFilter {
    public final byte type;

    public ProfileFileFilter(byte type) {
        this.type = type;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        byte type = this.type;
        switch (type) {
            case 0:
                return str.startsWith("aqs.");
            case 1:
                return str.startsWith(".ae");

            case 2:
                return str.startsWith("event");

            case 3:
                // "event_" is rejected, while "event1" passes.
                if (!str.startsWith("event")) {
                    break;
                } else if (str.endsWith("_")) {
                    break;
                }
                return true;
            default:
                boolean endsWith = str.toLowerCase().endsWith(".hprof");
                boolean z = true;
                // The extension and heap-dump checks ignore case, but "profile_trigger-" must
                // match exactly.
                if (endsWith || str.toLowerCase().contains(".perfetto-java-heap-dump")) {
                    int i = Build.VERSION.SDK_INT;
                    // Below API 36 the version is derived from the SDK level
                    if ((i < 36 ? i * 100000 : t00.a()) >= 3700002) {
                        if (!(str.contains("profile_trigger-"))) {
                            z = false;
                        }
                    }
                    return z;
                }
                return false;
        }
        return false;
    }
}
