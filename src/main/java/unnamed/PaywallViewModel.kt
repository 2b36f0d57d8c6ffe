/*
 * Holds the paywall's billing state and drives the BillingManager it builds from the application.
 * init starts three coroutines in viewModelScope: one passes the manager's purchase events to a
 * StateCollector for this model, one turns emitted BillingError values into the message, and one
 * runs SuspendTask for this model. Products, connection, loading and purchase status sit in
 * FlowCells that the paywall screen reads. purchase and restore report a BillingException by
 * logging it and emitting BillingError.Launch. The manager is closed when the model is cleared.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import dallelia.thermometer.ThermometerApplication
import dallelia.thermometer.billing.BillingException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.time.Duration

/**
 * The paywall's billing state: products, purchases
 * and errors of the BillingManager, started with retries when the paywall opens.
 */
class PaywallViewModel(application: Application) : AndroidViewModel(application) {
    val manager = BillingManager(application as ThermometerApplication)
    var hasInitError = false
    val initError = MutableStateFlow(false)
    val events = MutableSharedFlow<BillingError>()
    val productDetails = FlowCell<List<ProductDetails>>(emptyList())
    val connected = FlowCell(false)
    val loaded = FlowCell(false)
    val productName = FlowCell("")
    val purchaseStatus = FlowCell(false)
    val message = MessageState()

    init {
        viewModelScope.launch { manager.purchaseEvents.collect(StateCollector(this@PaywallViewModel, 1)) }
        viewModelScope.launch { events.collect(StateCollector(message, 11)) }
        viewModelScope.launch { SuspendTask(this@PaywallViewModel, null, 0).invoke(this) }
    }

    /** Runs block up to times times, waiting pause between tries; the last failure, or null. */
    suspend fun runWithRetry(times: Int, pause: Duration, block: suspend () -> Unit): Exception? {
        var failure: Exception? = null
        // Example with times 3: a BillingException on each of the first two tries waits pause
        // after it, and a third failure ends the loop with no final wait. A success on any try
        // returns null from runWithRetry itself. Exceptions of other types are not caught and
        // propagate. With times 0 nothing runs and the result is null.
        repeat(times) { attempt ->
            try {
                block()
                return null
            } catch (e: BillingException) {
                failure = e
                if (attempt < times - 1) delay(pause)
            }
        }
        return failure
    }

    fun purchase(activity: Activity, productId: String, variant: BillingVariant) {
        // An id that is not among the loaded products returns silently, so a purchase asked for
        // before the products load does nothing.
        val details = productDetails.value.firstOrNull { it.productId == productId } ?: return
        viewModelScope.launch {
            try {
                manager.launchPurchaseFlow(activity, details, variant)
            } catch (e: BillingException) {
                Analytics.logException(e)
                events.emit(BillingError.Launch)
            }
        }
    }

    fun restore() {
        viewModelScope.launch {
            try {
                // A failed refresh emits the same BillingError.Launch as a failed purchase start.
                manager.refreshPurchases()
            } catch (e: BillingException) {
                Analytics.logException(e)
                events.emit(BillingError.Launch)
            }
        }
    }

    override fun onCleared() {
        manager.close()
    }
}

/** Billing start-up (kind 0): connects, loads the products and restores the purchases. */
class BillingTask(private val billing: PaywallViewModel, completion: Continuation<*>?, private val kind: Byte) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty list is turned into a BillingException, the type runWithRetry catches. The
        // products are stored before the purchases are refreshed.
        val products = billing.manager.loadInAppPurchases()
        if (products.isEmpty()) throw BillingException("No products")
        billing.productDetails.update(null, products)
        billing.manager.refreshPurchases()
    }
}

/** Billing errors: Init (purchases are unavailable) and Launch (a billing error). */
enum class BillingError { Init, Launch }

/** What the billing manager emits: the verified purchases and whether one is pending. */
class PurchaseUpdate(val purchases: List<com.android.billingclient.api.Purchase>, val pending: Boolean)

/** The paywall's message: a string resource id, or null. */
class MessageState {
    private val state = SnapshotState<Int?>(null)
    var value: Int?
        get() = state.getValue()
        set(value) = state.setValue(value)
}

/** Parameters of the premium_billing_launch event. */
fun launchEventParams(variant: BillingVariant, productId: String): Map<String, String> =
    mapOf("place" to variant.key, "product" to productId)
