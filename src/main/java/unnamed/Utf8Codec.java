/*
 * Encodes a String as UTF-8 into a caller's buffer and checks whether a byte range is well-formed
 * UTF-8. encode returns the index just past the last byte written, or throws
 * ArrayIndexOutOfBoundsException when offset..offset+len is too small.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    public static int encode(String str, byte[] buffer, int offset, int len) {
        int length = str.length();
        // end is exclusive, so every write stays within offset..end-1.
        int end = offset + len;
        int index = 0;
        // Copy the plain ASCII prefix directly
        while (index < length && offset + index < end) {
            char c = str.charAt(index);
            if (c >= '\u0080') {
                break;
            }
            buffer[offset + index] = (byte) c;
            index++;
        }
        // A string that is all ASCII and fits ends here, at offset + length.
        if (index == length) {
            return offset + length;
        }
        int position = offset + index;
        for (; index < length; index++) {
            char c = str.charAt(index);
            if (c < '\u0080' && position < end) {
                buffer[position] = (byte) c;
                position++;
            } else if (c < '\u0800' && position <= end - 2) {
                // The byte cast keeps the low eight bits, so 0x3c0 supplies the 0xC0 lead; for
                // example é (U+00E9) gives 0xC3 0xA9.
                buffer[position] = (byte) (c >>> 6 | 0x3c0);
                buffer[position + 1] = (byte) (c & 0x3f | 0x80);
                position += 2;
            } else if ((c < '\ud800' || c > '\udfff') && position <= end - 3) {
                // Likewise 0x1e0 supplies the 0xE0 lead, and surrogates skip this branch and fall
                // to the four-byte one.
                buffer[position] = (byte) (c >>> 12 | 0x1e0);
                buffer[position + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                buffer[position + 2] = (byte) (c & 0x3f | 0x80);
                position += 3;
            } else if (position <= end - 4) {
                // Consumes the low surrogate, and if the string ends here or the pair does not
                // match, control drops to the fallback.
                index++;
                if (index != length) {
                    char low = str.charAt(index);
                    if (Character.isSurrogatePair(c, low)) {
                        int codePoint = Character.toCodePoint(c, low);
                        buffer[position] = (byte) (codePoint >>> 18 | 0xf0);
                        buffer[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                        buffer[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                        buffer[position + 3] = (byte) (codePoint & 0x3f | 0x80);
                        position += 4;
                        continue;
                    }
                }
                // Unpaired surrogate: let the platform encoder write the whole string
                byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                // The fallback writes from offset again over bytes already written, and checks the
                // whole encoded length against len.
                int byteCount = bytes.length;
                if (byteCount > len) {
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                System.arraycopy(bytes, 0, buffer, offset, byteCount);
                return offset + byteCount;
            } else {
                // Without room, an unpaired surrogate still takes the full-string fallback, while
                // any other character throws at once.
                if (c >= '\ud800' && c <= '\udfff') {
                    index++;
                    if (index == length || !Character.isSurrogatePair(c, str.charAt(index))) {
                        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                        int byteCount = bytes.length;
                        if (byteCount > len) {
                            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                        }
                        System.arraycopy(bytes, 0, buffer, offset, byteCount);
                        return offset + byteCount;
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
            }
        }
        return position;
    }

    public static boolean isValid(byte[] bytes, int index, int limit) {
        // Skip the ASCII prefix
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // As signed bytes, continuation bytes 0x80..0xBF read as -128..-65, so any value above -65
        // is not a continuation.
        while (index < limit) {
            int next = index + 1;
            byte b = bytes[index];
            if (b >= 0) {
                index = next;
                continue;
            }
            if (b < -32) {
                // Two-byte sequence
                if (next >= limit || b < -62 || bytes[next] > -65) {
                    return false;
                }
                index += 2;
            } else if (b < -16) {
                // Three-byte sequence, rejecting overlong forms and surrogates
                if (next >= limit - 1) {
                    return false;
                }
                byte second = bytes[next];
                // Lead 0xE0 (-32) needs a second byte of at least 0xA0 (-96), and lead 0xED (-19)
                // needs one below it.
                if (second > -65
                        || (b == -32 && second < -96)
                        || (b == -19 && second >= -96)
                        || bytes[index + 2] > -65) {
                    return false;
                }
                index += 3;
            } else {
                // Four-byte sequence
                if (next >= limit - 2) {
                    return false;
                }
                int second = bytes[next];
                // For lead 0xF0 the shifted term is 0, so second byte 0x8F sums to -1 and fails
                // while 0x90 sums to 0 and passes. For 0xF4 the term is 2^30, so 0x90 fails, and
                // leads above 0xF4 always fail.
                if (second > -65
                        || (second + 112 + (b << 28)) >> 30 != 0
                        || bytes[index + 2] > -65
                        || bytes[index + 3] > -65) {
                    return false;
                }
                index += 4;
            }
        }
        return true;
    }
}
