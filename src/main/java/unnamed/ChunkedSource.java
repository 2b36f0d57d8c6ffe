/*
 * Reads a body sent in chunks on top of the byte reading in cj1, where each chunk is preceded by a
 * hexadecimal size line. bytesRemainingInChunk counts down while a chunk's bytes are read, and
 * when it reaches 0 the next size line is parsed; a size of 0 ends the body. close tries to
 * discard any unread chunks, and if that fails it calls connection.b.h() and a(ij1.f).
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;

public final class ChunkedSource extends cj1 {
    /**
     * -1 means no size line has been read yet; 0 means the current chunk is used up.
     */
    public long bytesRemainingInChunk;
    public final ij1 connection;
    public boolean hasMoreChunks;

    public ChunkedSource(ij1 codec, ek1 target) {
        super(codec, target);
        this.bytesRemainingInChunk = -1;
        this.hasMoreChunks = true;
        this.connection = codec;
    }

    @Override
    public final void close() {
        if (this.c) {
            return;
        }
        // Only a body with unread chunks needs draining; a fully read one goes straight to closed.
        if (this.hasMoreChunks) {
            TimeZone timeZone = pm4.a;
            boolean discarded = false;
            try {
                // pm4.g may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                discarded = pm4.g(this, 100);
            } catch (IOException ignored) {
            }
            // Reached when draining returned false or threw.
            if (!discarded) {
                this.connection.b.h();
                a(ij1.f);
            }
        }
        this.c = true;
    }

    @Override
    public final long l(f00 sink, long byteCount) {
        try {
            if (this.c) {
                co.p("closed");
                return 0L;
            }
            if (!this.hasMoreChunks) {
                return -1L;
            }
            long remaining = this.bytesRemainingInChunk;
            xm sourceHolder = this.connection.c;
            if (remaining == 0 || remaining == -1) {
                // After a finished chunk, the rest of its line is read and dropped before the next
                // size line. Before the first chunk there is nothing to drop.
                if (remaining != -1) {
                    ((k83) sourceHolder.c).m(Long.MAX_VALUE);
                }
                try {
                    k83 source = (k83) sourceHolder.c;
                    f00 buffer = source.b_2;
                    source.o(1L);
                    int i = 0;
                    // Scans hex digits for as long as more bytes can be loaded. For "1a;x" the
                    // scan stops at ';' with i at 2, which leaves ";x" as the extensions.
                    while (true) {
                        int next = i + 1;
                        if (!source.n(next)) {
                            break;
                        }
                        byte digit = buffer.b(i);
                        if ((digit < 48 || digit > 57) && ((digit < 97 || digit > 102) && (digit < 65 || digit > 70))) {
                            // A size line that does not start with a hex digit is rejected, and
                            // the NumberFormatException becomes a ProtocolException below.
                            if (i == 0) {
                                xy.r(16);
                                String string = Integer.toString(digit, 16);
                                throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x".concat(string));
                            }
                            break;
                        } else {
                            i = next;
                        }
                    }
                    this.bytesRemainingInChunk = buffer.h();
                    String extensions = cx3.z0(((k83) sourceHolder.c).m(Long.MAX_VALUE)).toString();
                    // The size line is invalid if the size is negative, or if text after the
                    // digits does not pass jx3.Y with ";".
                    if (this.bytesRemainingInChunk < 0 || (extensions.length() > 0 && !jx3.Y(extensions, ";", false))) {
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemainingInChunk + extensions + "\"");
                    }
                } catch (NumberFormatException e) {
                    String message = e.getMessage();
                    throw new ProtocolException(message);
                }
                // A zero-size chunk is the last one: hasMoreChunks becomes false and
                // connection.e.c() is passed to a before end of stream is reported.
                if (this.bytesRemainingInChunk == 0) {
                    this.hasMoreChunks = false;
                    a(this.connection.e.c());
                }
                if (!this.hasMoreChunks) {
                    return -1L;
                }
            }
            // A read takes at most byteCount bytes and never crosses into the next size line.
            long read = super.l(sink, Math.min(byteCount, this.bytesRemainingInChunk));
            if (read != -1) {
                this.bytesRemainingInChunk -= read;
                return read;
            }
            // The stream ended in the middle of a chunk, so the body was cut short.
            this.connection.b.h();
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");

            a(ij1.f);
            throw protocolException;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
