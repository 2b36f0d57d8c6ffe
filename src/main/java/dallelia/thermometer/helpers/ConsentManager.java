/*
 * Wraps the User Messaging Platform's consent information for one context and exposes the latest
 * answer as state. requestConsentInfoUpdate asks for a fresh status, and on success answered
 * stores it in the state cell. canRequestAds reads that cell before asking the platform, so its
 * readers follow later answers. formRequested is a plain flag that callers set and check.
 */
package dallelia.thermometer.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import unnamed.Analytics;
import unnamed.StateCell;
import unnamed.StateFactory;

/**
 * The app's ad-consent service, over the User Messaging Platform.
 */
public final class ConsentManager {
    public final Context context;
    /** Set once the consent form has been asked for in this process, so it is asked for once. */
    public boolean formRequested;
    /** The last consent answer (its status), a state: a screen that asks canRequestAds() composes again when one arrives. */
    private final StateCell<Object> answer = StateFactory.create(null);

    public ConsentManager(Context context) {
        this.context = context;
    }

    public ConsentInformation consentInfo() {
        return UserMessagingPlatform.getConsentInformation(context);
    }

    public boolean canRequestAds() {
        answer.getValue();
        return consentInfo().canRequestAds();
    }

    /** A consent answer has arrived (a status update or the form's). */
    public void answered() {
        answer.setValue(consentInfo().getConsentStatus());
    }

    /**
     * Asks for the current consent status (stored as consent_status; 2 = consent required). onUpdated
     * runs when the answer is in, and also after a failure, which is logged.
     */
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        // Default request parameters; the success path records the answer before onUpdated runs,
        // so the callback already sees the new status.
        consentInfo().requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> {
            answered();
            onUpdated.run();
        }, error -> {
            Analytics.logException(new ConsentException(error.getMessage()));
            // onUpdated runs on failure too, so a failed update never stops the caller's flow.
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
