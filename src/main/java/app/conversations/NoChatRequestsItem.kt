package app.conversations

import androidx.databinding.ViewDataBinding
import app.view.BindingItem
import com.calvavo.R

/**
 * binding item shown when there are no new chat requests; layoutType 1 shows the
 * no transaction view instead
 */
class NoChatRequestsItem(
    val layoutType: Int = 0
) : BindingItem<ViewDataBinding>(
    if (layoutType == 1) {
        /**
         * The layout is fixed at construction, so changing layoutType later has no effect.
         */
        R.layout.list_item_no_transaction
    } else {
        R.layout.item_no_new_chat_requests
    }
) {
    // both layouts are static, there is nothing to bind
    override fun bindItem(
        viewBinding: ViewDataBinding,
        position: Int // index of item in the adapter
    ) = Unit
}
