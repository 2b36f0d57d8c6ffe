/*
 * Buffers written bytes into one fixed-size chunk and hands each full chunk to the upload loop
 * before taking more, exposing the buffer through an UploadDataProvider. Writes fill the buffer,
 * flushBuffer flips it and runs callback.loop(0) once it is full, and close flips whatever partial
 * chunk is left.
 */
package unnamed;

import android.os.Trace;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;

final public class ChunkedUploadOutputStream extends UploadOutputStream {
	public final ByteBuffer buffer;
	public final UploadLoop callback;
	public final BufferUploadProvider uploadProvider = new BufferUploadProvider(this, (byte) 1);
	public boolean closed;

	public ChunkedUploadOutputStream(ConnectionHandle connection, int chunkLength, UploadLoop callback) {
		if (chunkLength <= 0) {
			Diagnostics.illegalArgument("chunkLength should be greater than 0");
			throw null;
		}
		// Capacity is the chunk size; e.g. chunkLength 4 with a 10-byte write uploads two 4-byte
		// chunks and keeps 2 bytes until close.
		this.buffer = ByteBuffer.allocate(chunkLength);
		this.callback = callback;
	}

	@Override
	public final UploadDataProvider getUploadDataProvider() {
		return uploadProvider;
	}

	@Override
	public final void write(int oneByte) {
		// Flushing first means put never meets a full buffer.
		flushBuffer();
		buffer.put((byte) oneByte);
	}

	@Override
	public final void write(byte[] chunk, int offset, int length) {
		checkNotClosed();
		// Subtracting rather than adding offset and length keeps the bound check free of int
		// overflow.
		if (chunk.length - offset < length || offset < 0 || length < 0) {
			throw new IndexOutOfBoundsException();
		}
		int writeRemaining = length;
		while (writeRemaining > 0) {
			final int toAdd = Math.min(writeRemaining, buffer.remaining());
			// The source position advances by each piece: offset, offset+4, offset+8 for a 4-byte
			// chunk.
			buffer.put(chunk, offset + length - writeRemaining, toAdd);
			writeRemaining -= toAdd;
			flushBuffer();
		}
	}

	/** Uploads the buffer once it is full. */
	public final void flushBuffer() {
		try {
			if (!buffer.hasRemaining()) {
				TraceUtils.beginSection("CronetChunkedOutputStream#uploadBufferInternal");
				try {
					checkNotClosed();
					((Buffer) buffer).flip();
					callback.loop(0);
					// A pending IOException left on the stream is rethrown here, failing this
					// write.
					IOException error = pendingException;
					if (error != null) {
						throw error;
					}
				} catch (Throwable failure) {
					// the trace section is ended even when the upload fails
					try {
						Trace.endSection();
					} catch (Throwable endFailure) {
						failure.addSuppressed(endFailure);
					}
					throw failure;
				}
				Trace.endSection();
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public final void rewind() {
	}

	@Override
	public final void close() {
		streamClosed = true;
		// Repeat calls return early, so the buffer is flipped only once.
		if (closed) {
			return;
		}
		closed = true;
		((Buffer) buffer).flip();
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call, so checked throwables pass without a
		// throws clause; the return type only lets callers write throw.
		throw (T) thrown;
	}
}
