/*
 * Joins byte arrays taken from the front of an ArrayDeque into one array of a requested size.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteQueues {
    public static final int ZERO = 0;

    /** Removes arrays from the deque and joins them into one array of {@code size} bytes. */
    public static byte[] takeBytes(ArrayDeque deque, int size) {
        int min;
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] head = (byte[]) deque.remove();
        // A head of exactly size bytes is returned as is, without copying.
        if (head.length == size) {
            return head;
        }
        int remaining = size - head.length;
        // copyOf pads or cuts head to size. For example, size 10 with chunks of 4 and 8 copies 6
        // bytes of the second chunk at offset 4 and drops its last 2; deque.remove throws
        // NoSuchElementException if the chunks run out first.
        byte[] result = Arrays.copyOf(head, size);
        while (remaining > 0) {
            byte[] chunk = (byte[]) deque.remove();
            min = Math.min(remaining, chunk.length);
            int offset = size - remaining;
            System.arraycopy(chunk, 0, result, offset, min);
            remaining -= min;
        }
        return result;
    }
}
