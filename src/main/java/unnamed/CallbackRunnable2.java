/*
 * Defers work on an ll0 target to a Runnable and records a kind byte that depends on the
 * constructor used: the Uri form sets 4, the two-int form 5, the five-int form 7, and the other
 * two forms take the byte passed in. run switches on that kind, but every branch, default
 * included, only calls getClass on target.b, so running it throws NullPointerException when b is
 * null and otherwise has no effect.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class CallbackRunnable2 implements Runnable {
    public final byte kind;
    public final ll0 target;

    public CallbackRunnable2(ll0 ll0Var, String str, Bundle bundle, byte b) {
        this.kind = b;

        this.target = ll0Var;
    }

    public CallbackRunnable2(ll0 ll0Var, Bundle bundle, byte b) {
        this.kind = b;

        this.target = ll0Var;
    }

    public CallbackRunnable2(ll0 ll0Var, int i, int i2, Bundle bundle) {
        this.kind = (byte) 5;

        this.target = ll0Var;
    }

    public CallbackRunnable2(ll0 ll0Var, int i, int i2, int i3, int i4, int i5, Bundle bundle) {
        this.kind = (byte) 7;

        this.target = ll0Var;
    }

    public CallbackRunnable2(ll0 ll0Var, int i, Uri uri, boolean z, Bundle bundle) {
        this.kind = (byte) 4;

        this.target = ll0Var;
    }

    @Override
    public final void run() {

        // kind and target are final, so a runnable posted to another thread sees the values set in
        // its constructor.
        byte kind = this.kind;
        ll0 ll0Var = this.target;
        switch (kind) {
            case 0:
                ll0Var.b.getClass();
                return;
            case 1:
                ll0Var.b.getClass();
                return;
            case 2:
                ll0Var.b.getClass();
                return;
            case 3:
                ll0Var.b.getClass();
                return;
            case 4:
                ll0Var.b.getClass();
                return;
            case 5:
                ll0Var.b.getClass();
                return;
            case 6:
                ll0Var.b.getClass();
                return;
            case 7:
                ll0Var.b.getClass();
                return;
            default:
                ll0Var.b.getClass();
                return;
        }
    }
}
