/*
 * Runtime exception that carries a one-byte code set by its constructors. The static helpers build
 * code-15 errors whose message marks a span of the input text. fillInStackTrace skips capturing a
 * stack trace for code 15.
 */
package unnamed;

public class ErrorWithCode extends RuntimeException {
	public ErrorWithCode(String message, byte code) {
		super(message);
		this.code = code;
	}

	public ErrorWithCode(String message, Throwable cause, byte code) {
		super(message, cause);
		this.code = code;
	}

	public ErrorWithCode(Throwable cause, byte code) {
		super(cause);
		this.code = code;
	}

	public ErrorWithCode(byte code) {
		super();
		this.code = code;
	}

	/**
	 * Fixed code 13; the message is "r: " followed by the value, e.g. 7 gives "r: 7".
	 */
	public ErrorWithCode(int value) {
		super("r: " + value);
		code = 13;
	}

	public static ErrorWithCode withContext(String label, int start, String input, int end) {
		return new ErrorWithCode(formatContext(label, start, input, end), (byte) 15);
	}

	public static ErrorWithCode withContextAt(int position, String label, String input) {
		// Marks the single character at position, so the bracketed part holds exactly one
		// character.
		return new ErrorWithCode(formatContext(label, position, input, position + 1), (byte) 15);
	}

	// Builds "label: ...before[marked]after..." around the range [start, end) of the input
	public static String formatContext(String label, int start, String input, int end) {
		// A negative end extends the marked range to the end of the input.
		if (end < 0) end = input.length();
		StringBuilder builder = new StringBuilder(label).append(": ");
		// With start 12 the prefix is "..." plus the five characters before start; with start up
		// to 8 the whole prefix is kept.
		if (start > 8)
			builder.append("...").append(input, start - 5, start);
		else builder.append(input, 0, start);
		builder.append('[').append(input.substring(start, end)).append(']');
		// The suffix is cut the same way: more than eight trailing characters keep only five,
		// followed by "...".
		if (input.length() - end > 8)
			builder.append(input, end, end + 5).append("...");
		else builder.append(input, end, input.length());
		return builder.toString();
	}

	@Override
	public final Throwable fillInStackTrace() {
		switch (code) {
			case 15:
				// Errors with code 15 skip capturing a stack trace
				synchronized (this) {}
				return this;
			default:
				return super.fillInStackTrace();
		}
	}

	public final byte code;
}
