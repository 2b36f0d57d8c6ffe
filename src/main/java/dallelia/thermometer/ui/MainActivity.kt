/*
 * Runs the main thermometer screen: it resolves a location, asks the weather view model for a
 * temperature, and may then show a paywall or review prompt. refreshData drives each refresh. It
 * clears the shown state, gets a location from fetchCurrentLocation (demo coordinates, a saved
 * place, or the device location after a permission check) and hands the result to mainViewModel.
 * Refreshes start in onCreate, in loadIfNotLoading, and when the preferences or map screen returns
 * RESULT_OK. Only refreshLocation cancels an earlier run, and only runs it started itself, which
 * it tracks through the job field.
 */
package dallelia.thermometer.ui

import dallelia.thermometer.R
import dallelia.thermometer.ThermometerApplication
import android.app.AlertDialog
import android.location.Location
import android.os.Bundle
import android.text.Html
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.ktx.launchReview
import com.google.android.play.core.review.ktx.requestReview
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import unnamed.ActivityStartContract
import unnamed.Analytics
import unnamed.AppContext
import unnamed.DemoLocations
import unnamed.LaunchPrompt
import unnamed.Location2
import unnamed.LocationConfig
import unnamed.LocationPermission
import unnamed.LocationProvider
import unnamed.LocationResult
import unnamed.MonotonicClock
import unnamed.PaywallConsentContext
import unnamed.SavedLocation
import unnamed.SettingsViewModel
import unnamed.WeatherViewModel
import androidx.activity.ComponentActivity
import unnamed.value
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MainActivity : ComponentActivity() {
    private val settingsViewModel: SettingsViewModel
        by viewModels()

    // The place picked on the map lives in the settings view model (its location), so both names are one instance.
    private val locationViewModel: SettingsViewModel
        by viewModels()

    /**
     * The factory passes a new Location2 and the same SettingsViewModel instance that
     * refreshLocation reloads, so both view models work from one settings object.
     */
    val mainViewModel: WeatherViewModel
        by viewModels { viewModelFactory { initializer { WeatherViewModel(Location2(), settingsViewModel) } } }

    private val locationSource = LocationProvider(this)

    /**
     * Holds the coroutine of the latest refreshLocation run. Runs launched from onCreate or
     * loadIfNotLoading are never stored here, so refreshLocation cannot cancel them.
     */
    private var job: Job? = null

    /**
     * Registered as a field initializer, so it runs during construction, before the activity
     * starts, as registerForActivityResult requires. A cancelled or failed result leaves the
     * screen as it is.
     */
    val preferencesLauncher = registerForActivityResult(ActivityStartContract(PreferencesActivity::class.java)) {

        if (it.resultCode == RESULT_OK) {

            refreshLocation()

        }

    }

    /**
     * Opened from the Compose content's onSelectLocation. Only RESULT_OK reloads settings and
     * refreshes, which picks up the newly chosen place.
     */
    val mapLauncher = registerForActivityResult(ActivityStartContract(MapActivity::class.java)) {

        if (it.resultCode == RESULT_OK) {

            refreshLocation()

        }

    }

    fun refreshLocation() {

        // Rereads the settings store: the place picked on the map and changed settings.
        locationViewModel.loadSettings()

        lifecycleScope.launch {

            // The old run is cancelled before the new job is stored. Its finally block then sees
            // isCancelled and leaves hasTemperature to this run.
            job?.cancel()

            job = coroutineContext.job

            refreshData()

        }

    }

    /**
     * Runs the action in lifecycleScope, so it is cancelled with the activity. Both prompts and
     * the consent flow go through here.
     */
    private fun launchSuspendAction(action: suspend () -> Unit) {

        lifecycleScope.launch {

            action()

        }

    }

    private suspend fun fetchCurrentLocation(): LocationResult? {

        // The demo path builds a Location stamped with the current time, but only its coordinates
        // reach the result, which is marked not outdated and has no name.
        if (DemoLocations.isTestRun) {

            val coordinate = DemoLocations.currentCityCoordinates()

            val location = Location("").also {

                it.latitude = coordinate.latitude

                it.longitude = coordinate.longitude

                it.time = System.currentTimeMillis()

            }

            return LocationResult(

                LatLng(

                    location.latitude, location.longitude

                ), false, null

            )

        } else {

            // A saved place takes priority over the device location and carries its name into the
            // result. It is never treated as outdated.
            val location = locationViewModel.location.value as SavedLocation?

            if (location != null) {

                return LocationResult(

                    LatLng(location.latitude, location.longitude), false, location.name

                )

            }

            if (LocationPermission.isGranted()) {

                // Permission is already there, so the location is read right away.
                return handlePermission(

                    permissionGranted = true, permissionDenied = false, firstTimeRequest = false

                )

            } else if (!AppContext.shouldRequestLocation) {

                return null

            } else {

                val preferenceStore = AppContext.preferences()

                val sharedPreferences = preferenceStore.preferences

                // The stored flag defaults to true, so the first request ever made counts as first
                // time, as does any request with forceFirstTime set.
                var firstTimeRequest = preferenceStore.forceFirstTime

                if (!firstTimeRequest && sharedPreferences.getBoolean(

                        "FIRST_TIME_LOCATION_PERMISSION_REQUEST", true

                    )

                ) {

                    firstTimeRequest = true

                }

                // The flag is cleared before the permission request, so every later request counts
                // as a repeat, even if this one is interrupted.
                AppContext.preferences().preferences.edit {

                    putBoolean("FIRST_TIME_LOCATION_PERMISSION_REQUEST", false)

                }

                val (

                    permissionGranted, permissionDenied,

                ) = locationSource.requestPermission()

                return handlePermission(

                    permissionGranted, permissionDenied, firstTimeRequest

                )

            }

        }

    }

    private suspend fun handlePermission(

        permissionGranted: Boolean, permissionDenied: Boolean,

        firstTimeRequest: Boolean,

    ): LocationResult? {

        // There are three outcomes. If permission is granted, the last known location is returned,
        // or null after a dialog if none exists. If permission is not granted on a repeat request
        // without permissionDenied, a settings dialog is shown. In every other case null is
        // returned silently.
        if (permissionGranted) {

            val location = locationSource.lastLocation()

            if (location != null) {

                // Example: with a fix 45 minutes old and a maximum age shorter than that, the
                // location is outdated. ageMinutes is then 45 and the event is logged as "20-60
                // min". toLong truncates, so an age of 59.9 minutes still falls into that bucket.
                val isRealCurrentLocation =

                    System.currentTimeMillis() - location.time <

                        LocationConfig.maxLocationAge.inWholeMilliseconds

                if (isRealCurrentLocation) {

                    Analytics.logEvent(

                        "location_received"

                    )

                } else {

                    val ageMinutes = (System.currentTimeMillis() - location.time)

                        .toDuration(DurationUnit.MILLISECONDS)

                        .toLong(DurationUnit.MINUTES)

                    Analytics.logEvent(

                        "location_received_outdated",

                        params = mapOf(

                            "age" to when {

                                ageMinutes < 20L -> "0-20"

                                ageMinutes < 60L -> "20-60"

                                else -> "60+"

                            }.plus(" min")

                        )

                    )

                }

                // The outdated flag is the inverse of the freshness check. A device location never
                // carries a name.
                return LocationResult(

                    LatLng(

                        location.latitude, location.longitude

                    ), !isRealCurrentLocation,

                    null

                )

            } else {

                AppContext.usageTracker().refreshedThisSession = true

                // The dialog is skipped while the activity is finishing. Any exception thrown
                // while building or showing it is logged rather than escaping into refreshData.
                if (!isFinishing) {

                    try {

                        val builder = AlertDialog.Builder(

                            this

                        )

                        builder.setMessage(

                            R.string.location_not_available

                        )

                        builder.setPositiveButton(android.R.string.ok, null)

                        builder.create().show()

                    } catch (exception: Exception) {

                        Analytics.logException(

                            exception

                        )

                    }

                }

                return null

            }

        } else if (!permissionDenied && !firstTimeRequest) {

            // Permission refused for good: offer the way to the settings.
            if (!isFinishing) {

                try {

                    val builder = AlertDialog.Builder(

                        this

                    )

                    // FROM_HTML_MODE_LEGACY renders the markup held in the string resource as
                    // styled text.
                    builder.setMessage(Html.fromHtml(

                        getString(R.string.location_permission_denied_open_settings), Html.FROM_HTML_MODE_LEGACY

                    ))

                    // This opens the preferences screen, and an OK result from it starts
                    // refreshLocation through preferencesLauncher.
                    builder.setPositiveButton(R.string.settings) { _, _ ->

                        preferencesLauncher.launch(null)

                    }

                    builder.setNegativeButton(R.string.close, null)

                    builder.create().show()

                } catch (exception: Exception) {

                    Analytics.logException(

                        exception

                    )

                }

            }

            return null

        } else return null

    }

    fun loadIfNotLoading() {

        // The call is skipped while a refresh is showing as active. The value is cast to Boolean,
        // so it must never be null here.
        if (mainViewModel.refreshing.value as Boolean) {

            return

        }

        lifecycleScope.launch {

            refreshData()

        }

    }

    private suspend fun refreshData() {

        // This run's own job: a run replaced through refreshLocation is cancelled.
        val ownJob = currentCoroutineContext().job

        // The failure reset runs in the view model's scope and is not awaited, so cancelling this
        // run does not stop it.
        mainViewModel.viewModelScope.launch {

            mainViewModel.clearFetchFailure()

        }

        // The earlier values are cleared and refreshing set before the slow location and
        // temperature work begins.
        mainViewModel.weatherState.value = null

        mainViewModel.locationName.value = null

        mainViewModel.refreshing.value = true

        mainViewModel.locationOutdated.value = false

        // The start time of the attempt is taken from the monotonic clock, not from wall time.
        mainViewModel.lastUpdateMillis = MonotonicClock.now()

        try {

            val location = fetchCurrentLocation()

            mainViewModel.applyResult(

                location

            )

            // Example: if location requests are switched off, finishRefresh gets true and a prompt
            // can still appear. A failed permission or location path with requests on passes false
            // instead, and no prompt appears.
            if (location == null) {

                finishRefresh(!AppContext.shouldRequestLocation)

                return

            }

            // loadTemperature reports whether the temperature update succeeded, and that result
            // alone decides whether a prompt may follow.
            val successUpdatedTemp = mainViewModel.loadTemperature(

                location.latLng

            )

            finishRefresh(successUpdatedTemp)

        } finally {

            // A run replaced through refreshLocation has its job cancelled, so hasTemperature is
            // then left to the newer run, while refreshing is still cleared.
            val cancelled = ownJob.isCancelled

            mainViewModel.refreshing.value = false

            if (!cancelled) {

                mainViewModel.hasTemperature.value = mainViewModel.currentWeather() != null

            }

        }

    }

    /**
     * Only a successful refresh asks the usage tracker for the next prompt. NONE does nothing.
     */
    private fun finishRefresh(successUpdatedTemp: Boolean) {

        if (successUpdatedTemp) {

            // The automatic paywall is never suppressed here.
            when (

                AppContext.usageTracker().chooseNextPrompt(

                    false

                )

            ) {

                LaunchPrompt.SHOW_PAYWALL -> {

                    // PaywallConsentContext with argument 0 serves directly as the suspend action.
                    launchSuspendAction(

                        PaywallConsentContext(this, 0)

                    )

                }

                LaunchPrompt.SHOW_REVIEW_DIALOG -> {

                    launchSuspendAction {

                        requestReviewFlow()

                    }

                }

                LaunchPrompt.NONE -> {}

            }

        }

    }

    private suspend fun requestReviewFlow() {

        try {

            val reviewManager = ReviewManagerFactory.create(applicationContext ?: this)

            // Both review calls suspend. Any exception from them, or from recording the shown
            // time, is logged and ends the flow.
            val reviewInfo = reviewManager.requestReview()

            reviewManager.launchReview(this, reviewInfo)

            // Recorded once the flow has run, so the review prompt is offered only once.
            AppContext.usageTracker().prefs.edit { putLong("REVIEW_DIALOG_SHOWN_TIME", System.currentTimeMillis()) }

            Analytics.logEvent(

                "rate_dialog_requested"

            )

            // Whether a dialog could actually appear is read from the text form of reviewInfo, so
            // this event depends on that string containing "isNoOp=false".
            if ("isNoOp=false" in reviewInfo.toString()) {

                Analytics.logEvent(

                    "rate_dialog_shown"

                )

            }

        } catch (exception: Exception) {

            Analytics.logException(

                exception

            )

        }

    }

    override fun onCreate(

        savedInstanceState: Bundle?

    ) {

        super.onCreate(savedInstanceState)

        // Any other application class ends the activity before content, consent or a refresh is
        // set up.
        if (application !is ThermometerApplication) {

            finish()

            return

        }

        // Setting this to false gives light status bar icons, suited to a dark background.
        WindowInsetsControllerCompat(

            window, window.decorView

        ).isAppearanceLightStatusBars = false

        AppContext.activityRegistry().register(

            this

        )

        setContent {

            // The map launcher opened here refreshes the screen only when the map returns
            // RESULT_OK.
            AppContentViewer(

                mainViewModel = mainViewModel,

                onSelectLocation = {

                    mapLauncher.launch(null)

                }

            )

        }

        // Ad consent for the screen's banner: the status first, then the form while it is still
        // required (PaywallConsentContext variant 1).
        AppContext.consentManager().requestConsentInfoUpdate(this) { launchSuspendAction(PaywallConsentContext(this, 1)) }

        // The first refresh is not stored in job, so a refreshLocation started during it does not
        // cancel it.
        lifecycleScope.launch {

            refreshData()

        }

    }

}
