package app.home

import app.binding.ChatRequestBindingBase
import app.player.controls.ActionClickListener
import app.player.controls.ClickDispatcher
import app.player.controls.ClickListener
import app.view.BindingItem
import com.calvavo.R

/**
 * Header row of the chat requests sheet: the number of requests and three actions. The shared
 * click classes read the actions as fields: [title] (ClickDispatcher kind 20) closes the sheet,
 * [subtitle] (ClickListener kind 21) and [logoUrl] (ActionClickListener kind 14) set its state.
 */
class BottomSheetHeaderItem(
    private val count: Int,
    @JvmField val title: () -> Unit,
    @JvmField val subtitle: () -> Unit,
    @JvmField val logoUrl: () -> Unit
) : BindingItem<ChatRequestBindingBase>(R.layout.item_chat_request_bottomsheet_header) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bindItem(viewBinding: ChatRequestBindingBase, position: Int) {
        viewBinding.titleText.text = count.toString()
        viewBinding.avatarImage.setOnClickListener(ClickDispatcher(this, 20))
        viewBinding.cardImage.setOnClickListener(ClickListener(this, 21))
        viewBinding.container.setOnClickListener(ActionClickListener(this, 14))
    }
}
