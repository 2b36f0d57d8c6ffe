// Stand-in for the Adapty SDK (not served here): keeps the configuration, reads flows from the
// fallback file the app bundles, and records the flows shown and transactions reported. It reaches
// no server.
package com.adapty

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyFlow
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.FileLocation
import com.adapty.utils.ResultCallback
import com.adapty.utils.TransactionInfo
import org.json.JSONObject

object Adapty {
    @JvmStatic var logLevel: AdaptyLogLevel = AdaptyLogLevel.INFO
        private set
    @JvmStatic var config: AdaptyConfig? = null
        private set
    private var context: Context? = null
    private var fallback: JSONObject? = null
    @JvmStatic val shownFlows = mutableListOf<AdaptyFlow>()
    @JvmStatic val transactions = mutableListOf<Pair<TransactionInfo, String?>>()

    @JvmStatic fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    @JvmStatic fun activate(context: Context, config: AdaptyConfig) {
        this.context = context.applicationContext
        this.config = config
        fallback = null
    }

    @JvmStatic fun setFallback(location: FileLocation, callback: ErrorCallback) {
        val ctx = context
        if (ctx == null) {
            callback.onResult(AdaptyError("Adapty is not activated"))
            return
        }
        try {
            val text = ctx.assets.open(location.assetName).bufferedReader().use { it.readText() }
            fallback = JSONObject(text)
            callback.onResult(null)
        } catch (e: Exception) {
            callback.onResult(AdaptyError("Cannot read fallback: ${e.message}"))
        }
    }

    @JvmStatic fun getFlow(placementId: String, locale: String? = null, callback: ResultCallback<AdaptyFlow>) {
        val flow = fallback?.optJSONObject("flows")?.optJSONObject(placementId)
        if (config == null || flow == null) {
            callback.onResult(AdaptyResult.Error(AdaptyError("No flow for placement $placementId")))
            return
        }
        callback.onResult(AdaptyResult.Success(AdaptyFlow(placementId, flow.getString("variation_id"))))
    }

    @JvmStatic fun logShowFlow(flow: AdaptyFlow) {
        shownFlows.add(flow)
    }

    /**
     * Always succeeds and only records; the SDK sends the transaction to Adapty and can fail.
     */
    @JvmStatic fun reportTransaction(transactionInfo: TransactionInfo, variationId: String?, callback: ErrorCallback) {
        transactions.add(transactionInfo to variationId)
        callback.onResult(null)
    }
}
