/*
 * Lazily creates one process-wide DrawableManager under the class lock, attaches the cc3 from
 * cc3.c(), and sets that cc3's e field to a k8 of kind 1 while holding the cc3's own lock.
 * getDrawable then resolves drawables through cc3.d while holding the manager's lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    public static final PorterDuff.Mode TINT_MODE;
    public static DrawableManager instance;
    public cc3 resources;

    static {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;



        TINT_MODE = mode;
    }

    public static DrawableManager getInstance() {
        DrawableManager manager;

        synchronized (DrawableManager.class) {
            // The check runs inside the class lock, so concurrent first calls create only one
            // instance; initialize repeats the check under the same reentrant lock.
            if (instance == null) {
                initialize();
            }

            manager = instance;
        }
        return manager;
    }

    public static void initialize() {
        synchronized (DrawableManager.class) {
            if (instance == null) {
                DrawableManager manager = new DrawableManager();
                instance = manager;


                cc3 c = cc3.c();




                instance.resources = c;

                cc3 c2 = instance.resources;





                k8 k8Var = new k8((byte) 1);
                synchronized (c2) {

                    c2.e = k8Var;
                }
            }
        }
    }

    public final Drawable getDrawable(Context context, int i) {

        synchronized (this) {
            Drawable d = this.resources.d(context, i);
            return d;
        }
    }
}
