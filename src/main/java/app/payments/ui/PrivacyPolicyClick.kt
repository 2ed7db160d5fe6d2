/*
 * Click callback that opens the privacy policy page through the host adapter under the given
 * title.
 */
package app.payments.ui

import app.navigation.Screen

class PrivacyPolicyClick(private val host: ChatDataAdapter, private val title: String) :
        Function0<Unit> {
    override fun invoke() {
        host.openWebPage(
                "https://company.example/privacypolicy",
                title,
                Screen.PrivacyPolicy
        )
    }
}
