/*
 * Completion callback that reports to a v04 listener: an exception goes to listener.b. Otherwise
 * listener.c receives the stored gr, and when awaitCompletion is set it does so only after waiting
 * for the ib3 task to run on a new thread.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ResultCallback implements v84 {
    public final ib3 task;
    public final v04 listener;
    public final boolean awaitCompletion;
    public final gr result;

    public ResultCallback(ib3 task, v04 listener, boolean awaitCompletion, gr result) {
        this.task = task;
        this.listener = listener;
        this.awaitCompletion = awaitCompletion;
        this.result = result;
    }

    @Override
    public final void f(Exception exception) {
        try {
            v04 listener = this.listener;
            if (exception != null) {
                listener.b(exception);
                return;
            }
            if (this.awaitCompletion) {
                CountDownLatch latch = new CountDownLatch(1);
                new Thread(new ca(this.task, latch, (byte) 17)).start();
                ExecutorService executor = td4.a;

				// Wait up to two seconds, ignoring interrupts until done, then restore the interrupt flag
				int needInterrupt = 0;
				try {
					long nanoTime = System.nanoTime();
					long timeout = 2000000000L;
					long deadline = nanoTime + timeout;
					while(true) {
						try {
							// Each interrupt shrinks timeout to what remains before the deadline,
							// so the total wait stays near two seconds; a timeout and the latch
							// reaching zero both break out, so listener.c runs either way.
							latch.await(timeout, TimeUnit.NANOSECONDS);
							break;
						} catch (InterruptedException e) {
							timeout = deadline - System.nanoTime();
							needInterrupt = 1;
						}
					}
				} finally {
					if (needInterrupt != 0) {
						Thread.currentThread().interrupt();
					}
				}
				listener.c(this.result);

				return;
            }
            listener.c(this.result);
        } catch (Throwable t) {
            // rethrow$ throws the caught Throwable unchanged, checked exceptions included, without
            // wrapping it.
            throw rethrow$(t);
        }
    }

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
