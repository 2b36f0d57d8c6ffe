/*
 * Tracks app usage in the private "usage" SharedPreferences and decides which prompt to show. The
 * constructor records the first launch time, sets up onboarding and paywall keys and assigns a
 * cohort by age. chooseNextPrompt is called on each check and, once per session, counts the launch
 * and picks a paywall, a review dialog or nothing.
 */
package unnamed;

import dallelia.thermometer.ThermometerApplication;

import android.content.Context;
import android.content.SharedPreferences;

public final class UsageTracker {
    public boolean pendingRefresh;
    public long lastCheckTime;
    public final SharedPreferences prefs;
    public boolean refreshedThisSession;
    public final boolean firstLaunch;
    public final UserCohort userCohort;

    public UsageTracker(ThermometerApplication application) {
        SharedPreferences prefs = application.getSharedPreferences("usage", Context.MODE_PRIVATE);
        this.prefs = prefs;
        this.pendingRefresh = true;
        long firstLaunchTime = prefs.getLong("FIRST_LAUNCH_TIME", 0L);
        boolean isFirst = firstLaunchTime == 0L;
        this.firstLaunch = isFirst;
        if (firstLaunchTime == 0L) {
            firstLaunchTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("FIRST_LAUNCH_TIME", firstLaunchTime);
            editor.apply();
        }
        if (isFirst) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ONBOARDING_FINISHED", false);
            editor.apply();
        } else if (!prefs.contains("ONBOARDING_FINISHED")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ONBOARDING_FINISHED", true);
            editor.apply();
        }
        long hoursSinceLaunch = (System.currentTimeMillis() - firstLaunchTime) / 3600000L;
        // Whole hours since first launch pick the cohort: 0 to 23 is NEW, 24 to 167 is WEEK, and
        // anything later is OLD; 30 hours, for example, gives WEEK.
        this.userCohort = hoursSinceLaunch < 24L ? UserCohort.NEW : hoursSinceLaunch < 168L ? UserCohort.WEEK : UserCohort.OLD;
        // A recorded paywall time without a count is filled in as one showing, which keeps the
        // 15-day interval below in force.
        if (prefs.contains("PAYWALL_SHOWN_TIME") && !prefs.contains("PAYWALL_AUTO_SHOWN_COUNT")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("PAYWALL_AUTO_SHOWN_COUNT", 1L);
            editor.apply();
        }
    }

    public final LaunchPrompt chooseNextPrompt(boolean suppressPaywall) {
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division means five full hours must pass; lastCheckTime starts at 0, so the
        // first call never resets the session.
        long hoursSinceLastCheck = (currentTimeMillis - this.lastCheckTime) / 3600000L;
        // After more than four hours away, treat the next check as a new session
        if (this.lastCheckTime > 0L && hoursSinceLastCheck > 4L) {
            this.pendingRefresh = true;
            this.refreshedThisSession = false;
        }
        this.lastCheckTime = System.currentTimeMillis();
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            SharedPreferences prefs = this.prefs;
            // The first-refresh event is logged at most once: LOGGED_FIRST_REFRESH is stored
            // before logging, and a nonzero launch count also blocks it.
            boolean isFirstRefresh = prefs.getLong("LAUNCHES_WITH_SUCCESSFUL_REFRESHES", 0L) == 0L
                    && !prefs.getBoolean("LOGGED_FIRST_REFRESH", false);
            if (isFirstRefresh) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("LOGGED_FIRST_REFRESH", true);
                editor.apply();
                Analytics.logEvent("th_first_refresh", null, 4);
            }
            if (!this.refreshedThisSession && !DemoLocations.isTestRun) {
                long launches = prefs.getLong("LAUNCHES_WITH_SUCCESSFUL_REFRESHES", 0L) + 1L;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("LAUNCHES_WITH_SUCCESSFUL_REFRESHES", launches);
                editor.apply();
                long sinceLastPaywall = System.currentTimeMillis() - prefs.getLong("PAYWALL_SHOWN_TIME", 0L);
                // The paywall interval is 15 days while the paywall has been auto-shown at most
                // once, and 30 days after that; with no PAYWALL_SHOWN_TIME, the elapsed time is
                // measured from 0.
                int intervalDays = prefs.getLong("PAYWALL_AUTO_SHOWN_COUNT", 0L) <= 1L ? 15 : 30;

                // The paywall takes precedence over the review dialog and needs a non-premium user
                // with suppressPaywall false. The review dialog needs four or more counted
                // launches and no REVIEW_DIALOG_SHOWN_TIME; neither prompt's shown time is written
                // here.
                if (sinceLastPaywall > vv0.e(kr1.P(intervalDays, yv0.DAYS))
                        && !AppContext.preferences().isPremium() && !suppressPaywall) {
                    return LaunchPrompt.SHOW_PAYWALL;
                }
                boolean reviewShown = prefs.contains("REVIEW_DIALOG_SHOWN_TIME");
                if (launches >= 4L && !reviewShown) {
                    return LaunchPrompt.SHOW_REVIEW_DIALOG;
                }
            }
        }
        return LaunchPrompt.NONE;
    }
}
