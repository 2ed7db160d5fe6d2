/*
 * Binds a payment nudge row by casting to AbstractActionBinding, copying the four strings into its
 * variables and running onAction on a click of actionButton.
 */
package app.chat.actions

import androidx.databinding.ViewDataBinding
import app.databinding3.AbstractActionBinding
import app.view.BindingItem
import com.calvavo.R

class PaymentNudgeRalteDexItem(
    val primaryText: String,
    val secondaryText: String,
    val avatarUrl: String,
    val subtitle: String,
    @JvmField val onAction: () -> Unit,
) : BindingItem<ViewDataBinding>(R.layout.list_item_payment_nudge_peer_chat) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        binding as AbstractActionBinding
        binding.title = primaryText
        binding.subtitle = secondaryText
        binding.buttonText = avatarUrl
        binding.caption = subtitle
        // Setting a new listener on each bind replaces the one left by an earlier item on a
        // recycled view.
        binding.actionButton.setOnClickListener { onAction() }
    }

    companion object {
        const val TYPE = 0
    }
}
