package dallelia.thermometer.helpers;

import android.content.Context;

/**
 * The app's ad-consent service.
 */
public final class ConsentManager {
    public final Context context;

    public ConsentManager(Context context) {
        this.context = context;
    }

    /**
     * Checked exception for consent failures that carries only a message.
     */
    public static final class ConsentException
            extends Exception {
        public ConsentException(String message) {
            super(message);
        }
    }
}
