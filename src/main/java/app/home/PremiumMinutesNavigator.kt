/*
 * When the flag is true, opens payments for premium chat minutes, passing the wallet shortfall
 * converted with toInt() (or null), then applies ToggleStateReducer. A false flag does nothing.
 */
package app.home

import app.navigation.destinations.PaymentsDestination
import app.view.navigateWithAction
import com.calvavo.home.HomeFragment

class PremiumMinutesNavigator(private val fragment: HomeFragment) :
    (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            fragment.navigateWithAction(
                PaymentsDestination("PREMIUM_CHAT_MINUTES", fragment.viewModel.currentState().walletShortfall?.toInt())
            )
            fragment.viewModel.setState(ToggleStateReducer)
        }
    }
}
