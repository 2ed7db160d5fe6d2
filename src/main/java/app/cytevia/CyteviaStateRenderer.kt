/*
 * Draws a CyteviaState. The binding renders the state first, and then, when the chat is visible,
 * the message list is turned into adapter items and submitted with a callback that scrolls to the
 * bottom. The items always run in a fixed order: an image header, then the messages in state
 * order, then an optional typing indicator.
 */
package app.cytevia

import app.chat.actions.ReceivedChatMessageItem
import app.chat.actions.SentChatMessageItem
import app.chat.actions.CyteviaTypingItem
import app.chat.actions.TransparentResourceItem
import app.chat3.ReceivedChatMessage
import app.chat3.SentChatMessage
import app.cytevia.databinding.CyteviaBinding
import app.view.BindingItem
import adapters.submitList
import com.calvavo.R
import com.calvavo.snuggle.CyteviaFragment

class CyteviaStateRenderer(
    private val binding: CyteviaBinding,
    private val fragment: CyteviaFragment
) : (CyteviaState) -> Unit {

    override fun invoke(state: CyteviaState) {
        binding.render(state)
        if (state.chatVisible) {
            val messages = mutableListOf<BindingItem<*>>()

            // Create a list of chat messages
            val list = state.list.mapNotNull {
                // Only received and sent messages become items. mapNotNull drops any other entry
                // in state.list, so it never appears.
                when (it) {
                    is ReceivedChatMessage -> ReceivedChatMessageItem(
                        it,
                        fragment.childFragmentManager,
                        NoMessageActions
                    )
                    is SentChatMessage -> SentChatMessageItem(it, fragment.childFragmentManager, NoMessageActions)
                    else -> null
                }
            }

            // Add the image at the top of the messages list
            val image = TransparentResourceItem(R.drawable.cytevia_rise_above)
            messages.add(image)
            messages.addAll(list)

            // Add "typing" indicator if the bot is currently typing
            if (state.typingVisible) {
                messages.add(CyteviaTypingItem(0))
            }

            // When chatVisible is false nothing is submitted, and the adapter keeps its previous
            // list.
            fragment.contentAdapter.submitList(
                messages,
                true,
                commitCallback = ScrollToBottomCallback(fragment, binding)
            )
        }
    }
}
