/*
 * Binds one favourited chat message into a list row and forwards copy and delete taps to the
 * onFavoriteChanged callback given by the list's owner.
 */
package app.raltedex

import android.view.View
import app.binding2.CopyDeleteBinding
import app.chat3.ChatMessage
import app.view.BindingItem
import app.view.copyToClipboard
import com.calvavo.R

class FavoriteListItem(
    @JvmField val chatMessage: ChatMessage,
    @JvmField val onFavoriteChanged: (String, Boolean) -> Unit
) : BindingItem<CopyDeleteBinding>(R.layout.list_item_favorite) {

    /**
     * Tapping the text or the copy icon copies it and reports true; delete reports the message's id with false.
     */
    override fun bindItem(binding: CopyDeleteBinding, position: Int) {
        binding.returnType = chatMessage.messageText
        binding.copyIcon.setOnClickListener { onItemClicked(it) }
        binding.container.setOnClickListener { onItemClicked(it) }
        binding.deleteIcon.setOnClickListener {
            onFavoriteChanged(chatMessage.messageId, false)
        }
    }

    fun onItemClicked(view: View) {
        copyToClipboard(view.context, view, chatMessage.messageText)
        // The callback gets the message text here but the message id on delete, so the meaning of
        // the String depends on the Boolean.
        onFavoriteChanged(chatMessage.messageText, true)
    }
}
