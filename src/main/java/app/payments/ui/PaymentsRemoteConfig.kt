/*
 * Wraps the remote config manager and parses the list of subscription benefits from it.
 */
package app.payments.ui

import app.remoteconfig.RemoteConfigManager2

class PaymentsRemoteConfig(val remoteConfigManager: RemoteConfigManager2) {

    val remoteConfig: RemoteConfigManager2
        get() = remoteConfigManager

    val subscriptionBenefits: List<String>
        get() {
            // Parsed again on every read; a null result gives an empty list, never null.
            return remoteConfigManager.getJsonConfig<Array<String>>(
                "payment__subscription_benefits_list", Array<String>::class.java
            )?.toList() ?: listOf()
        }
}
