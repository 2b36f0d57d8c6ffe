/*
 * Wraps a byte array as a value whose equality, hash and string form all depend on the array's
 * contents. Both of and the constructor copy the input into data.
 */
package unnamed;

import java.util.Arrays;

public final class BytesValue {
    public final byte[] data;

    /**
     * Copies the first length bytes of source, and arraycopy throws if source is shorter than
     * length.
     */
    public BytesValue(int length, byte[] source) {
        this.data = new byte[length];
        System.arraycopy(source, 0, this.data, 0, length);
    }

    public static BytesValue of(byte[] bytes) {
        // A null array is reported through Checks.failRequirement, and null comes back only if
        // that call returns.
        if (bytes == null) {
            Checks.failRequirement("data must be non-null");
            return null;
        }
        int length = bytes.length;
        int bytesSize = length > bytes.length ? bytes.length : length;
        return new BytesValue(bytesSize, bytes);
    }

    public final byte[] copy() {
        byte[] source = this.data;
        byte[] copy = new byte[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(((BytesValue) obj).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        StringBuilder hex = new StringBuilder(this.data.length << 1);
        // Each byte is masked to 0..255 and written as two lowercase hex digits, so {10, -1}
        // prints as Bytes(0aff).
        for (byte b : this.data) {
            int value = b & 0xff;
            hex.append("0123456789abcdef".charAt(value / 16));
            hex.append("0123456789abcdef".charAt(value % 16));
        }
        return "Bytes(" + hex.toString() + ")";
    }
}
