/*
 * Entry screen that shows no content. It calls km4.q, records launch analytics, then starts either
 * MainActivity or OnboardingActivity and finishes itself, so back navigation does not return to
 * it.
 */
package dallelia.thermometer.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.Collections;
import java.util.Map;

import unnamed.Analytics;
import unnamed.km4;
import unnamed.AppContext;

public final class RouterActivity
        extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        km4.q(this);
        // Log launch events, then route to onboarding or the main screen.
        String packageName = AppContext.appInfo().packageName;
        Map map = Collections.singletonMap("package", packageName);
        Analytics.logEvent("th_launch", map, true);
        if(AppContext.preferences().isPremium()){
            Analytics.logEventWithDefaults("th_launch_premium",null,4);
        }
        // The static firstLaunchLogged flag limits th_first_launch to one event per process, even
        // if this activity is created again while firstLaunch is still true.
        if (AppContext.usageTracker().firstLaunch && !Analytics.firstLaunchLogged) {
            Analytics.firstLaunchLogged = true;
            Analytics.logEventWithDefaults("th_first_launch", null, 4);
        }
        // Routing depends only on the ONBOARDING_FINISHED preference. That preference defaults to
        // false, so a missing key sends the user to onboarding.
        Class cls = AppContext.usageTracker().prefs.getBoolean("ONBOARDING_FINISHED", false) ? MainActivity.class : OnboardingActivity.class;
        this.startActivity(new Intent(this, cls));
        this.finish();
    }
}
