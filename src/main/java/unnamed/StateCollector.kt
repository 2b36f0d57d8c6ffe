/*
 * A single value collector whose kind byte decides how each emitted value and the target are cast
 * and what happens to them. The branches cover view attachment, purchase state, interaction
 * tracking, plain value and text storage, channel forwarding, main-screen actions, scroll offsets
 * and layout snapshots. Each branch casts target and value to the types it expects, so a target
 * paired with the wrong kind fails with a ClassCastException on the first emission.
 */
package unnamed

import dallelia.thermometer.R
import dallelia.thermometer.ui.AboutActivity
import dallelia.thermometer.ui.MainActivity
import dallelia.thermometer.ui.PaywallActivity
import dallelia.thermometer.ui.ShareActivity
import dallelia.thermometer.ui.StationsMapActivity

import android.content.Intent
import android.os.Build
import android.text.format.DateFormat
import android.view.View
import java.text.SimpleDateFormat

import com.adapty.Adapty
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Bytes 0 to 11 have their own branches, and any other byte falls through to the layout snapshot
 * branch.
 */
class StateCollector(val target: Any?, val kind: Byte) : ValueCollector {

  override suspend fun emit(value: Any?) {
    when (kind) {
      0.toByte() -> {
        val attached: AttachedView = target as AttachedView
        // On devices below API level 34 this kind does nothing.
        if (Build.VERSION.SDK_INT >= 34) {
          ViewApi34.attach(attached.host(), attached.view as View)
        }
      }
      1.toByte() -> {
        val update: PurchaseUpdate = value as PurchaseUpdate
        val billing: PaywallViewModel = target as PaywallViewModel
        val purchases = update.purchases
        val productIds: ArrayList<String> = ArrayList<String>()
        // Product ids from all purchases are flattened into one list, so a purchase holding two
        // products adds both.
        for (i in 0 until purchases.size) {
          val products: List<String> = (purchases[i] as Purchase).products
          CollectionOps.appendAll(productIds, products)
        }
        // Premium counts as active whenever any product id exists. For example, one purchase gives
        // true, and an empty purchase list gives false.
        val active: Boolean = productIds.isNotEmpty()
        if (productIds.isNotEmpty()) {
          for (i in 0 until productIds.size) {
            if (TextChecks.matches(productIds[i], "premium", false)) {
              break
            }
          }
        }
        val productId = ListQueries.pickOne(productIds) as String?
        val details = (billing.productDetails.value as Iterable<*>).firstOrNull { (it as ProductDetails).productId == productId } as ProductDetails?
        val name: String = details?.name ?: ""
        AppPreferences.putBooleanPref(AppContext.preferences(), "PREMIUM_ACTIVE", active)
        // Every purchase update marks billing as connected and loaded and copies the pending flag
        // into purchaseStatus.
        billing.connected.update(null, true)
        billing.loaded.update(null, true)
        billing.productName.update(null, name)
        billing.purchaseStatus.update(null, update.pending)
      }
      2.toByte() -> {
        val interactions: StateList = target as StateList
        // Start events are added, and their ending events remove the start event they reference,
        // so the list holds only interactions still in progress. Any other value is ignored.
        if (value is EnterEvent) {
          interactions.add(value)
        } else if (value is ExitEvent) {
          interactions.remove((value as ExitEvent).enter)
        } else if (value is FocusEvent) {
          interactions.add(value)
        } else if (value is UnfocusEvent) {
          interactions.remove((value as UnfocusEvent).focus)
        } else if (value is PressEvent) {
          interactions.add(value)
        } else if (value is ReleaseEvent) {
          interactions.remove((value as ReleaseEvent).press)
        } else if (value is CancelEvent) {
          interactions.remove((value as CancelEvent).press)
        }
      }
      3.toByte() -> {
        val s: String = value as String
        (target as TextHolder).text.value = s
      }
      4.toByte() -> {
        val forwarder: ChannelForwarder = target as ChannelForwarder
        // A null value is sent as FlowSymbols.nullMarker instead.
        forwarder.channel.send(value ?: FlowSymbols.nullMarker)
      }
      5.toByte() -> {
        val sync: SyncController = target as SyncController
        // A refresh is requested only while the status is not idle.
        if (sync.status.current() !is IdleStatus) {
          sync.refresh(true)
        }
      }
      6.toByte() -> (target as ValueHolder).value = value
      7.toByte() -> (target as MutableCollection<Any?>).add(value)
      8.toByte() -> {
        val action: WeatherAction = value as WeatherAction
        val mainActivity: MainActivity = target as MainActivity
        when (action) {
          // Both paywall entries log an analytics event, log the flow only when one is mapped for
          // that variant, and then open the paywall with a "place" extra naming the entry point.
          WeatherAction.PAYWALL_TOP_NAV -> {
            Analytics.logEvent("pw_tn", null, 4)
            val flow = VariantMap.flows.get(BillingVariant.TOP_NAV)
            if (flow != null) {
              Adapty.logShowFlow(flow)
            }
            mainActivity.startActivity(Intent(mainActivity, PaywallActivity::class.java).putExtra("place", "top_nav"))
          }
          WeatherAction.PAYWALL_BOTTOM_BANNER -> {
            Analytics.logEvent("pw_bb", null, 4)
            val flow = VariantMap.flows.get(BillingVariant.BOTTOM_BANNER)
            if (flow != null) {
              Adapty.logShowFlow(flow)
            }
            mainActivity.startActivity(Intent(mainActivity, PaywallActivity::class.java).putExtra("place", "bottom_banner"))
          }
          WeatherAction.SETTINGS -> mainActivity.preferencesLauncher.launch(null)
          WeatherAction.ABOUT -> mainActivity.startActivity(Intent(mainActivity, AboutActivity::class.java))
          WeatherAction.TOGGLE_UNIT -> {
            Analytics.logEvent("ui_toggle_cf", null, 6)
            val settings: SettingsViewModel = mainActivity.mainViewModel.settings
            // The new unit is written both to the settings state and to the IS_CELSIUS preference.
            val celsius: Boolean = !settings.isCelsius()
            settings.celsius.value = celsius
            AppPreferences.putBooleanPref(AppContext.preferences(), "IS_CELSIUS", celsius)
          }
          WeatherAction.REFRESH -> {
            Analytics.logEvent("ui_refresh_pressed", null, 6)
            mainActivity.loadIfNotLoading()
          }
          WeatherAction.CURRENT_LOCATION -> {
            // The in-memory and the stored custom location are both cleared before refreshLocation
            // is called.
            AppContext.locationReset = true
            mainActivity.mainViewModel.settings.location.value = null
            AppContext.preferences().setCustomLocation(null)
            mainActivity.refreshLocation()
          }
          WeatherAction.MAP -> mainActivity.mapLauncher.launch(null)
          WeatherAction.LOCATION_UPDATE -> mainActivity.refreshLocation()
          WeatherAction.STATIONS_MAP -> {
            val stations: WeatherResult? = mainActivity.mainViewModel.getWeather()
            // The map opens only when there are stations. The group reaches the map through
            // AppContext.stationsMapState.
            if (stations != null && !stations.items.isEmpty()) {
              AppContext.stationsMapState = mainActivity.mainViewModel.getWeather()
              mainActivity.startActivity(Intent(mainActivity, StationsMapActivity::class.java))
            }
          }
          WeatherAction.SHARE -> {
            // Sharing needs current weather. The forecast counts as included only when it is
            // enabled and present.
            // The weather service sends no forecast, so none is included.
            val current = mainActivity.mainViewModel.currentWeather()?.conditions?.let { CurrentWeather(it.temperature, it.feelsLike) }
            if (current != null) {
              // The time pattern is taken from the device's current time format for this activity.
              AppContext.shareState = ShareSnapshot(if (mainActivity.mainViewModel.settings.isCelsius()) TemperatureUnit.CELSIUS else TemperatureUnit.FAHRENHEIT, (DateFormat.getTimeFormat(mainActivity) as SimpleDateFormat).toPattern(), mainActivity.mainViewModel.locationName.value as String?, current, false, null)
              mainActivity.startActivity(Intent(mainActivity, ShareActivity::class.java))
            }
          }
        }
      }
      9.toByte() -> {
        val f: Float = (value as Number).toFloat()
        (target as ScrollIndicator).offset.set(f)
      }
      10.toByte() -> {
        // Only true emissions run the callback, and false is ignored.
        if (value as Boolean) {
          (target as () -> Any?).invoke()
        }
      }
      11.toByte() -> {
        val message: MessageState = target as MessageState
        // Init means purchases are unavailable, and Launch a billing error.
        when (value as BillingError) {
          BillingError.Init -> message.value = R.string.purchases_are_unavailable
          BillingError.Launch -> message.value = R.string.billing_error
        }
      }
      else -> {
        val snapshot: LayoutSnapshot = value as LayoutSnapshot
        val coordinator: ScrollCoordinator = target as ScrollCoordinator
        // The snapshot is stored first. A pending reset is cleared before reset runs, so each
        // request causes one reset, and then the coordinator is updated with the snapshot's info.
        coordinator.latest = snapshot
        if (coordinator.pendingReset) {
          coordinator.pendingReset = false
          coordinator.reset()
        }
        coordinator.update(snapshot.info.value, UpdateKind.GENERAL)
      }
    }
  }
}
