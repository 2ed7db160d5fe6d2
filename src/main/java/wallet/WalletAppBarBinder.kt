/*
 * Pushes a WalletViewState onto the transactions screen binding. The whole state and the
 * premium-minutes balance text go into the binding, with a missing wallet shown as 0F. The app bar
 * then gets a title, a back action that finishes the current activity, a primary button and an
 * email icon. Its options action sends the state's email fields to launchEmailUsEvent, along with
 * the user id and app version. Each call installs new listeners on the app bar.
 */
package wallet

import app.binding3.TransactionsBinding
import com.calvavo.R
import com.calvavo.profile.WalletTransactionsFragment

internal class WalletAppBarBinder(
    private val binding: TransactionsBinding,
    private val fragment: WalletTransactionsFragment
) : (WalletViewState) -> Unit {
    override fun invoke(state: WalletViewState) {
        binding.subscriptionInfo = state
        binding.minsText = state.premMinsWallet?.balance.let { it ?: 0F }.toString()

        // A null userId becomes the string "null" here, and the email action receives that string.
        val userIdText = state.userId.toString()
        binding.appBar.apply {
            setText(fragment.context?.getString(R.string.wallet_transactions_page_title))
            setOnBackPressListener { fragment.currentActivity()?.finish() }
            setPrimaryButton(true)
            with(state) { setAdditionalButtonsOptionMenu { fragment.launchEmailUsEvent(emailUs, userIdText, appVersion, emailUsSubject, emailUsBody) } }
            setDrawableImage(R.drawable.ic_email_us)
        }
    }
}
