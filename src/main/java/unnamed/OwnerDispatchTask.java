/*
 * Runnable posted for an sc owner, with mode selecting the job. It drains the owner's queued
 * callbacks, replays a pending hover-exit event, or calls sc.i on the owner's root, which modes 2
 * and above do alike.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;
import kotlin.jvm.functions.Function0;

public final class OwnerDispatchTask implements Runnable {
    public final byte mode;
    public final sc owner;

    public OwnerDispatchTask(sc owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        sc owner = this.owner;
        switch (mode) {
            case 0: {
                sn queue = owner.i;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // removeLast takes from the tail, so callbacks run newest first, and any
                    // callback queued during the drain runs in this same pass; the finally keeps
                    // the trace section balanced if one throws.
                    while (!queue.isEmpty()) {
                        ((Function0<Object>) queue.removeLast()).invoke();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                owner.x0 = false;
                MotionEvent event = owner.n0;
                event.getClass();
                if (event.getActionMasked() == 10) {
                    owner.F(event);
                } else {
                    co.p("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            }
            case 2: {
                sc.i(owner.getRoot());
                return;
            }
            default: {
                sc.i(owner.getRoot());
                return;
            }
        }
    }
}
