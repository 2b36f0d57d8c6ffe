/*
 * Checks a zx2 metadata record in two ways and, whenever a check fails, logs a specific ir0 event
 * through logger b. b(...) returns true only when the record is present, differs from zx2.x(), and
 * its w() equals the value from supplier a. a(...) returns true when any of those checks fail, or
 * when the stored expiry is within d milliseconds of the current time.
 */
package dramerex;

import unnamed.av4;
import unnamed.bv4;
import unnamed.s45;

public final class oo0
        implements av4 {
    public final s45 a;
    public final oy3 b;
    public final bv4 c;
    public final long d;

    public oo0(s45 archSupplier, oy3 logger, bv4 timeSource, long almostExpiredThresholdMillis) {
        this.a = archSupplier;
        this.b = logger;
        this.c = timeSource;
        this.d = almostExpiredThresholdMillis;
    }

    @Override
    public final boolean a(zx2 metadata) {
        oy3 logger = this.b;
        // A null record and a record equal to zx2.x() are both treated as missing.
        if (metadata == null || metadata.equals(zx2.x())) {
            logger.b(ir0.EVENT_ID_DG_VALIDATOR_UPDATE_METADATA_NOT_FOUND);
            return true;
        } else if (metadata.w() != this.a.get()) {
            logger.b(ir0.EVENT_ID_DG_VALIDATOR_UPDATE_METADATA_ARCH_MISMATCH);
            return true;
        } else {
            // Expiry is stored in seconds.
            long expiryMillis = metadata.y().x() * 1000L;
            this.c.getClass();
            // Example: an expiry of 1,000 s gives 1,000,000 ms. At a current time of 950,000 ms
            // the gap is 50,000, so with d = 60,000 the result is true. An expiry already in the
            // past gives a negative gap and also counts.
            boolean almostExpired = expiryMillis - System.currentTimeMillis() <= this.d;
            if (almostExpired) {
                logger.b(ir0.EVENT_ID_DG_VALIDATOR_UPDATE_PROGRAM_ALMOST_EXPIRED);
            }
            return almostExpired;
        }
    }

    @Override
    public final boolean b(zx2 metadata) {
        oy3 logger = this.b;
        if (metadata == null || metadata.equals(zx2.x())) {
            logger.b(ir0.EVENT_ID_DG_VALIDATOR_INIT_METADATA_NOT_FOUND);
            return false;
        } else if (metadata.w() != this.a.get()) {
            logger.b(ir0.EVENT_ID_DG_VALIDATOR_INIT_METADATA_ARCH_MISMATCH);
            return false;
        } else {
            return true;
        }
    }
}
