/*
 * Wraps a Google Play BillingClient in suspend functions that load product details, restore
 * purchases, launch the purchase flow and acknowledge purchases. Each of these first calls
 * ensureConnected, which uses the connecting flag to hold back concurrent connection attempts and
 * refuses all work after close. Purchases from the client listener and from refreshPurchases both
 * go through processPurchases. It keeps only verified purchases in the shared purchases list,
 * emits a PurchaseUpdate on purchaseEvents, then acknowledges the ones not yet acknowledged. Only
 * the failure paths of launchPurchaseFlow set launchingState back to false.
 */
package unnamed

import dallelia.thermometer.ThermometerApplication
import dallelia.thermometer.billing.BillingException
import android.app.Activity
import com.adapty.Adapty
import com.adapty.utils.TransactionInfo
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.Closeable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration.Companion.milliseconds

class BillingManager(private val context: ThermometerApplication) : Closeable {

    companion object {
        /**
         * Builds flow params for one product. A subscription needs the offer token of its first
         * subscription offer, and one with no offers throws BillingException; an in-app product is
         * passed without a token.
         */
        @JvmStatic
        @Throws(BillingException::class)
        fun buildFlowParams(details: ProductDetails): BillingFlowParams {
            val offerToken =
                if (details.productType == BillingClient.ProductType.SUBS) {
                    details.subscriptionOfferDetails
                        ?.firstOrNull()
                        ?.offerToken ?: throw BillingException("Cannot get offerToken")
                } else {
                    null
                }
            val params = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                setProductDetails(details)
                offerToken?.let { setOfferToken(it) }
            }.build()
            return BillingFlowParams.newBuilder().apply {
                setProductDetailsParamsList(listOf(params))
            }.build()
        }
    }

    private val inAppIds = listOf("inapp_premium_2")
    private val subscriptionIds = listOf("premium_y", "premium_m")

    /**
     * SupervisorJob keeps a failing launched coroutine, such as a listener-triggered
     * processPurchases that throws, from cancelling the scope; the work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Variant of the most recently launched flow, read when reporting listener purchases to
     * Adapty; it is never cleared.
     */
    private var currentVariant: BillingVariant? = null
    /**
     * Accepted purchases: an initial refresh replaces the contents, and listener updates append to
     * them.
     */
    private val purchases = arrayListOf<Purchase>()
    /**
     * With no replay and no buffer, an update emitted while nobody collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val purchaseFlow = MutableSharedFlow<PurchaseUpdate?>()
    val purchaseEvents = purchaseFlow.asSharedFlow()
    /**
     * Created on first use. The listener acts only on an OK result with a non-null list and
     * processes it in the scope with initial = false, so those purchases are reported to Adapty.
     */
    val client: BillingClient by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener { result, list ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        scope.launch { processPurchases(list, initial = false) }
                    }
                }
                .build()
        }

    private val launching = MutableStateFlow(value = false)
    val launchingState = launching.asStateFlow()

    private var pendingProductId: String = ""

    /**
     * connecting keeps ensureConnected from starting overlapping connections; closed makes
     * ensureConnected throw and makes close run its body once.
     */
    private var connecting = false
    private var closed = false

    /**
     * Runs both product queries concurrently and lists in-app products before subscriptions; if
     * either query throws, coroutineScope cancels the other and rethrows.
     */
    suspend fun loadInAppPurchases(): List<ProductDetails> {
        ensureConnected()
        return coroutineScope {
            val inApp = async { queryProductDetails(inAppIds, BillingClient.ProductType.INAPP) }
            val subscriptions = async { queryProductDetails(subscriptionIds, BillingClient.ProductType.SUBS) }
            inApp.await() + subscriptions.await()
        }
    }

    /**
     * Requests every id with the same product type; a non-OK response throws BillingException
     * tagged "products", and a null details list becomes empty.
     */
    suspend fun queryProductDetails(
        productIds: List<String>,
        productType: String,
    ): List<ProductDetails> {
        val parameters = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                },
            )
            .build()
        return client.queryProductDetails(parameters).let { result ->
            val billingResult = result.billingResult
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingException(billingResult, "products")
            }
            result.productDetailsList.orEmpty()
        }
    }

    /**
     * A non-OK response throws BillingException tagged "purchases".
     */
    suspend fun queryPurchases(productType: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        return client.queryPurchasesAsync(params).let { result ->
            val billingResult = result.billingResult
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingException(billingResult, "purchases")
            }
            result.purchasesList
        }
    }

    /**
     * Queries only in-app purchases when subscriptions are unsupported, otherwise both types
     * concurrently. The result is processed as initial, which replaces the stored list and skips
     * Adapty reporting.
     */
    suspend fun refreshPurchases(): List<Purchase> {
        ensureConnected()
        val restored = if (
            client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode !=
            BillingClient.BillingResponseCode.OK
        ) {
            queryPurchases(BillingClient.ProductType.INAPP)
        } else {
            coroutineScope {
                val inApp = async { queryPurchases(BillingClient.ProductType.INAPP) }
                val subscriptions = async { queryPurchases(BillingClient.ProductType.SUBS) }
                inApp.await() + subscriptions.await()
            }
        }
        return processPurchases(restored, initial = true)
    }

    /**
     * Returning normally means only that the purchase UI opened; the purchase itself arrives later
     * through the client listener. launching stays true after a successful launch.
     */
    @Throws(BillingException::class)
    suspend fun launchPurchaseFlow(activity: Activity, details: ProductDetails, variant: BillingVariant) {
        launching.value = true
        val productId = details.productId
        pendingProductId = productId
        currentVariant = variant
        // Logged before connecting, so launches that fail to connect are logged as well.
        Analytics.logEvent("premium_billing_launch", launchEventParams(variant, productId), true)
        try {
            ensureConnected()
        } catch (exception: BillingException) {
            launching.value = false
            throw exception
        }

        try {
            val result = client.launchBillingFlow(activity, buildFlowParams(details))
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingException(result, "launch")
            }
        } catch (exception: BillingException) {
            launching.value = false
            throw exception
        }
    }

    /**
     * Accepts only PURCHASED purchases that pass the receipt check; PENDING ones are dropped but
     * set the pending flag, and other states are dropped. Example: one verified purchase and one
     * pending gives one accepted purchase and an update with pending = true.
     */
    suspend fun processPurchases(raw: List<Purchase>, initial: Boolean): List<Purchase> {
        var pending = false
        val accepted = raw.filter { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> purchase.isValid()
                Purchase.PurchaseState.PENDING -> {
                    pending = true
                    false
                }
                else -> false
            }
        }
        // Uses the variation id mapped from the last launched variant, or null when no flow was
        // launched or the variant has no mapping.
        if (!initial) {
            accepted.forEach { purchase ->
                Adapty.reportTransaction(
                    TransactionInfo.fromPurchase(purchase),
                    currentVariant?.let { VariantMap.flows[it] }?.variationId,
                    { },
                )
            }
        }
        if (initial) {
            purchases.clear()
        }
        purchases.addAll(accepted)
        // Emitted before acknowledging, so collectors receive the update even if an
        // acknowledgement then throws.
        purchaseFlow.emit(PurchaseUpdate(purchases, pending))
        // Acknowledged one at a time; the first failure throws out of processPurchases and skips
        // the rest.
        accepted.filterNot(Purchase::isAcknowledged).forEach { purchase ->
            acknowledgePurchase(purchase)
        }
        return accepted
    }

    /**
     * Reading client here creates it if it was never used. Errors from ending the connection are
     * logged, not thrown, and closed is set either way.
     */
    override fun close() {
        if (!closed) {
            try {
                if (client.isReady) client.endConnection()
            } catch (exception: Exception) {
                Analytics.logException(exception)
            }
            closed = true
        }
    }

    /**
     * A BillingException from the receipt check is logged and counts as invalid, so that purchase
     * is not accepted.
     */
    private fun Purchase.isValid(): Boolean {
        return try {
            PurchaseInstrument.verifyReceipt(originalJson, signature)
        } catch (exception: BillingException) {
            Analytics.logException(exception)
            false
        }
    }

    /**
     * A non-OK response throws BillingException tagged "ack".
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        ensureConnected()
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        client.acknowledgePurchase(params)
            .takeIf { result -> result.responseCode != BillingClient.BillingResponseCode.OK }
            ?.let { result ->
                throw BillingException(result, "ack")
            }
    }

    /**
     * Suspends until setup finishes: OK resumes normally, and any other code resumes with a
     * BillingException tagged "connect". Disconnects are ignored, so a later ensureConnected
     * reconnects once isReady is false.
     */
    suspend fun startConnection() = suspendCancellableCoroutine<Unit> { continuation ->
        client.startConnection(
            object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() = Unit

                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(BillingException(result, "connect"))
                    }
                }
            },
        )
    }

    /**
     * A caller that arrives during another connection attempt polls every 50 ms until it ends,
     * then returns if the client is ready. Otherwise it connects itself, and finally clears
     * connecting so a failed or cancelled attempt does not block the next caller.
     */
    suspend fun ensureConnected() {
        if (closed) throw BillingException("BillingManager is closed.")
        while (connecting) delay(50.milliseconds)
        if (client.isReady) return
        connecting = true
        try {
            startConnection()
        } finally {
            connecting = false
        }
    }
}
