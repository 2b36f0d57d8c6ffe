// Stand-in for Adapty's configuration (see com.adapty.Adapty).
package com.adapty.models

class AdaptyConfig private constructor(
    val apiKey: String,
    val observerMode: Boolean,
    val ipAddressCollectionDisabled: Boolean,
    val adIdCollectionDisabled: Boolean,
    val customerUserId: String?,
) {
    class Builder(private val apiKey: String) {
        private var observerMode = false
        private var ipDisabled = false
        private var adIdDisabled = false
        private var customerUserId: String? = null

        fun withObserverMode(enabled: Boolean) = apply { observerMode = enabled }
        fun withIpAddressCollectionDisabled(disabled: Boolean) = apply { ipDisabled = disabled }
        fun withAdIdCollectionDisabled(disabled: Boolean) = apply { adIdDisabled = disabled }
        fun withCustomerUserId(id: String?) = apply { customerUserId = id }
        fun build() = AdaptyConfig(apiKey, observerMode, ipDisabled, adIdDisabled, customerUserId)
    }
}
