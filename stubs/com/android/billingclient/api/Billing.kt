// Stand-in for Google Play Billing (a device service these machines lack), with the members the app
// calls. It answers unpaid: it connects, lists no products and holds no purchases. Only a test's own
// call registers products (BillingClient.registerProduct) or a purchase that a launched billing
// flow completes (BillingClient.registerPurchaseResult).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult @JvmOverloads constructor(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val name: String,
    /** The price as the store formats it. */
    val formattedPrice: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(val offerToken: String)
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class QueryProductDetailsParams private constructor(val products: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            fun build() = Product(id, type)
        }
        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }
    class Builder {
        private var products = emptyList<Product>()
        fun setProductList(products: List<Product>) = apply { this.products = products }
        fun build() = QueryProductDetailsParams(products)
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(token: String) = apply { this.token = token }
            fun build() = ProductDetailsParams(details, token)
        }
        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }
    class Builder {
        private var list = emptyList<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    var isReady = false
        private set

    /**
     * Setup succeeds at once, and the listener is called before this returns; the library connects
     * to the Play service and reports the result later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * Every feature is reported as supported, even before connecting; the library answers per
     * feature and gives SERVICE_DISCONNECTED when not connected.
     */
    fun isFeatureSupported(feature: String) = BillingResult(BillingResponseCode.OK)

    /**
     * No purchase screen is shown: the outcome set by registerPurchaseResult, or USER_CANCELED
     * when none is set, is posted to the listener on the activity's view.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val details = params.productDetailsParamsList.firstOrNull()?.productDetails
            ?: return BillingResult(BillingResponseCode.ERROR, "No product")
        if (products.none { it.productId == details.productId }) {
            return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE)
        }
        launchedFlows.add(details.productId)
        val purchase = purchaseResults.remove(details.productId)
        activity.window.decorView.post {
            if (purchase == null) {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            } else {
                ownedPurchases.add(purchase)
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    /**
     * These queries answer OK without checking isReady; the library answers SERVICE_DISCONNECTED
     * when the client is not connected.
     */
    internal fun details(params: QueryProductDetailsParams) = ProductDetailsResult(
        BillingResult(BillingResponseCode.OK),
        params.products.mapNotNull { wanted -> products.firstOrNull { it.productId == wanted.productId && it.productType == wanted.productType } },
    )

    internal fun owned(type: String) = PurchasesResult(
        BillingResult(BillingResponseCode.OK),
        ownedPurchases.filter { purchase -> purchase.products.any { id -> products.any { it.productId == id && it.productType == type } } },
    )

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        // build checks nothing here; the library's build throws when pending purchases were not
        // enabled.
        fun build() = BillingClient(listener)
    }

    companion object {
        private val products = mutableListOf<ProductDetails>()
        private val purchaseResults = mutableMapOf<String, Purchase>()
        private val ownedPurchases = mutableListOf<Purchase>()

        /** The product ids whose billing flow the app launched. */
        @JvmStatic val launchedFlows = mutableListOf<String>()

        @JvmStatic fun newBuilder(context: Context) = Builder(context)

        /** A test offers a product. */
        @JvmStatic fun registerProduct(details: ProductDetails) {
            products.add(details)
        }

        /** A test decides the purchase that the next billing flow for its product completes with. */
        @JvmStatic fun registerPurchaseResult(productId: String, purchase: Purchase) {
            purchaseResults[productId] = purchase
        }

        /** A test forgets what it registered. */
        @JvmStatic fun reset() {
            products.clear()
            purchaseResults.clear()
            ownedPurchases.clear()
            launchedFlows.clear()
        }
    }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = details(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = owned(params.productType)

/**
 * Any token is accepted and nothing is recorded, so isAcknowledged on a Purchase still reads only
 * its JSON.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = BillingResult(BillingClient.BillingResponseCode.OK)
