/*
 * Ends the chat in the view model and tags it with the ENDED banner type.
 */
package app.raltedex

import app.chat3.BannerType
import com.calvavo.raltedex.RalteDexViewModel

class EndChatAction(private val viewModel: RalteDexViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.endChat(BannerType.ENDED)
    }
}
