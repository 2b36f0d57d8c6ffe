/*
 * Onboarding screen that builds an OnboardingContent with selector 0 and passes it, wrapped in a
 * ComposableLambda, to gb0.a. Only after that does it register itself with AppContext's activity
 * registry.
 */
package dallelia.thermometer.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.gb0;
import unnamed.AppContext;
import unnamed.LocationProvider;
import unnamed.ComposableLambda;
import unnamed.OnboardingContent;

public final class OnboardingActivity
        extends ComponentActivity {
    public static final int $stable;
    /**
     * Built with this activity when the instance is constructed, so it exists before onCreate
     * runs.
     */
    public final LocationProvider locationProvider = new LocationProvider(this);

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnboardingContent content = new OnboardingContent(this, (byte)0);
        gb0.a(this, new ComposableLambda(-7859951, true, content));
        AppContext.activityRegistry().register(this);
    }
}
