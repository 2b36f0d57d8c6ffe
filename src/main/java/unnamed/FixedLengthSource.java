/*
 * Wraps a DataSource so the exchange can be told once when its body has finished or failed. read
 * counts the bytes and rejects any that go past contentLength, where -1 means no limit. Three
 * flags are shared. errorReported makes handleError report only once. firstRead marks the first
 * read or report. closed blocks reads and repeated closes. Completion can be reported at end of
 * stream, when the codec says the response is complete, on close, or at once when the length is 0.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource implements DataSource
{
	public final DataSource delegate;
	public long bytesRead;
	public final long contentLength;
	public boolean errorReported;
	public boolean firstRead;
	public final boolean isRequest;
	public final BodyExchange call;
	public boolean closed;

	public FixedLengthSource(final BodyExchange call, final DataSource delegate, final long contentLength, final boolean isRequest) {
		this.call = call;
		this.delegate = delegate;
		this.contentLength = contentLength;
		this.isRequest = isRequest;
		this.firstRead = true;
		// A zero-length body has nothing to read, so completion is reported from the constructor.
		if (contentLength == 0L) {
			this.handleError((IOException)null);
		}
	}

	public final void closeDelegate() {
		try {
			this.delegate.close();
		}
		catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Only the first call reaches reportCompletion. Later calls return the given error unchanged.
	 */
	public final IOException handleError(IOException error) {
		if (this.errorReported) {
			return error;
		}
		final boolean errorReported = true;
		this.errorReported = errorReported;
		// A success report that comes before any read also clears firstRead, as a read would.
		if (error == null && this.firstRead) {
			this.firstRead = false;
			((ClientCall)this.call.callHolder).listener.getClass();
		}
		return BodyExchange.reportCompletion(this.call, this.isRequest, error, 8);
	}

	@Override
	public final ReadTimeout timeout() {
		return this.delegate.timeout();
	}

	@Override
	public final void close() {
		// A second close does nothing.
		if (this.closed) {
			return;
		}
		this.closed = true;
		// The delegate is closed before completion is reported. An IOException from either step
		// goes through handleError before it is rethrown.
		try {
			this.closeDelegate();
			this.handleError((IOException)null);
		}
		catch (final Exception ex) {
			if (ex instanceof IOException) {
				throw sneakyThrow(this.handleError((IOException)ex));
			}
			throw ex;
		}
	}

	@Override
	public final long read(final DataBuffer sink, final long byteCount) {
		// A read after close fails with the message "closed".
		if (!this.closed) {
			try {
				final long count = this.delegate.read(sink, byteCount);
				if (this.firstRead) {
					this.firstRead = false;
					((ClientCall)this.call.callHolder).listener.getClass();
				}
				// -1 from the delegate marks the end of the stream and reports completion.
				if (count == -1L) {
					this.handleError((IOException)null);
					return -1L;
				}
				final long n2 = this.bytesRead + count;
				final long contentLength = this.contentLength;
				// Example: contentLength is 100, 90 bytes have been read and this read returns 20.
				// That makes n2 110, which is over the limit, so a ProtocolException reading
				// "expected 100 bytes but received 110" is thrown. The catch below then reports
				// it.
				if (contentLength == -1L || n2 <= contentLength) {
					this.bytesRead = n2;
					// Completion is reported once the codec has the whole response.
					if (((StreamCodec)this.call.codec).isResponseComplete()) {
						this.handleError((IOException)null);
					}
					return count;
				}
				final StringBuilder sb = new StringBuilder("expected ");
				sb.append(this.contentLength);
				sb.append(" bytes but received ");
				sb.append(n2);
				throw new ProtocolException(sb.toString());
			}
			catch (final IOException e) {
				// The error goes through handleError so the exchange hears about it. The returned
				// exception is then rethrown unchecked.
				throw sneakyThrow(this.handleError(e));
			}
		}
		Failures.illegalState("closed");
		return 0L;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder(FixedLengthSource.class.getSimpleName());
		sb.append('(');
		sb.append(this.delegate);
		sb.append(')');
		return sb.toString();
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T)thrown;
	}
}
