/*
 * Runs onboarding's location permission request as a suspend function object on the given scope
 * and discards the (granted, denied) pair it returns.
 */
package unnamed

import dallelia.thermometer.ui.OnboardingActivity
import kotlinx.coroutines.CoroutineScope

/** Onboarding's suspend lambdas: kind 10 asks for the location permission ("Use my current location"). */
class LaunchTask(private val activity: OnboardingActivity, continuation: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.locationProvider.requestPermission()
    }
}
