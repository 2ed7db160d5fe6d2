package app.raltedex

import com.calvavo.raltedex.RalteDexFragment

/**
 * Once the extension's payment order is paid (and the bought session is there), the chat is
 * extended with the selected plan, as the wallet route does.
 */
class ExtensionSuccessLambda(private val fragment: RalteDexFragment) : (Boolean) -> Unit {
    override fun invoke(updateStateAfterExtensionSuccessful: Boolean) {
        if (updateStateAfterExtensionSuccessful) {
            val viewModel = fragment.viewModel
            viewModel.dispatch(ExtendChatHandler(viewModel))
        }
    }
}
