/*
 * This test walks the consent flow under Robolectric. Before any answer, ads may not be requested.
 * requestConsentInfoUpdate runs its callback once the main looper is idled and leaves consent
 * status 2. The form step then runs on the same activity, and after it canRequestAds is true.
 */
package dallelia.thermometer.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dallelia.thermometer.ThermometerApplication;
import dallelia.thermometer.ui.AboutActivity;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    @Test
    public void requestAnswersAndAfterTheFormAdsMayBeRequested() {
        ConsentManager manager = ((ThermometerApplication) RuntimeEnvironment.getApplication()).consent();
        // AboutActivity only serves as a host activity for the request and the form.
        Activity activity = Robolectric.setupActivity(AboutActivity.class);
        assertFalse(manager.canRequestAds());

        boolean[] answered = {false};
        manager.requestConsentInfoUpdate(activity, () -> answered[0] = true);
        // The callback is delivered through the main looper; without this idle, answered stays
        // false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
        assertEquals(2, manager.consentInfo().getConsentStatus());

        // The form step of PaywallConsentContext (variant 1): the user consents.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> { });
        // The form's outcome also arrives on the main looper and must be idled before
        // canRequestAds changes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.canRequestAds());
    }
}
