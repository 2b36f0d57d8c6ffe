/*
 * A dj4 subclass that adds nothing of its own: one constructor takes another instance and one
 * takes platform WindowInsets, and both pass straight to dj4.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends dj4 {
    public WindowInsetsCompatImpl(kj4 insetsCompat, WindowInsetsCompatImpl other) {
        super(insetsCompat, other);
    }

    public WindowInsetsCompatImpl(kj4 insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }
}
