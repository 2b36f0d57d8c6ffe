// Stand-ins for Adapty's small types (see com.adapty.Adapty).
package com.adapty.utils

import com.adapty.errors.AdaptyError
import com.android.billingclient.api.Purchase

enum class AdaptyLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }

class FileLocation private constructor(val assetName: String) {
    companion object {
        @JvmStatic fun fromAsset(name: String) = FileLocation(name)
    }
}

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}

class TransactionInfo private constructor(val purchase: Purchase) {
    companion object {
        @JvmStatic fun fromPurchase(purchase: Purchase) = TransactionInfo(purchase)
    }
}
