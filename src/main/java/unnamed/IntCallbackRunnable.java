/*
 * Runs a stored callback with a stored int when posted. Type 0 passes value to an IntConsumer; any
 * other type calls m24.c with value + 1, so a value of 2 becomes c(3).
 */
package unnamed;

import dramerex.m24;

import java.util.function.IntConsumer;

public final class IntCallbackRunnable implements Runnable {
    public final byte type;
    public final Object callback;
    public final int value;

    public IntCallbackRunnable(Object callback, int value, byte type) {
        this.type = type;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((IntConsumer) callback).accept(value);
                break;
            default:
                ((m24) callback).c(value + 1);
                break;
        }
    }
}
