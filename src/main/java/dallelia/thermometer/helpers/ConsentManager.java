package dallelia.thermometer.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import unnamed.Analytics;

/**
 * The app's ad-consent service, over the User Messaging Platform.
 */
public final class ConsentManager {
    public final Context context;
    /** Set once the consent form has been asked for in this process, so it is asked for once. */
    public boolean formRequested;

    public ConsentManager(Context context) {
        this.context = context;
    }

    public ConsentInformation consentInfo() {
        return UserMessagingPlatform.getConsentInformation(context);
    }

    public boolean canRequestAds() {
        return consentInfo().canRequestAds();
    }

    /**
     * Asks for the current consent status (stored as consent_status; 2 = consent required). onUpdated
     * runs when the answer is in, and also after a failure, which is logged.
     */
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        consentInfo().requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), onUpdated::run, error -> {
            Analytics.logException(new ConsentException(error.getMessage()));
            onUpdated.run();
        });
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
