/*
 * Builds the onboarding pager for one activity. Each pass creates two OnboardingFinishAction
 * objects, kinds 0 and 1, wraps them in fresh lambdas, and gives them to ComposeOnboarding as its
 * first and second actions, starting at page 0 with defaults 1.
 */
package unnamed

import dallelia.thermometer.ui.OnboardingActivity

/**
 * The onboarding screen (kind 0): the pager over AppUtils' pages. Choosing "Use my current
 * location" runs OnboardingFinishAction kind 0 (the location request); Continue on the last page
 * runs kind 1 (onboarding done, on to the paywall).
 */
class OnboardingContent(private val activity: OnboardingActivity, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val requestLocation = OnboardingFinishAction(activity, 0)
        val finish = OnboardingFinishAction(activity, 1)
        AppUtils.ComposeOnboarding(0, object : () -> Any? {
            override fun invoke(): Any? = requestLocation.invoke()
        }, object : () -> Any? {
            override fun invoke(): Any? = finish.invoke()
        }, composer as UiComposer, 0, 1)
        return Unit
    }
}
