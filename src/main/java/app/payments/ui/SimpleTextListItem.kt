/*
 * Recycler item that shows one string in a layout chosen by an integer type. The same type picks
 * the layout in the constructor and the binding class cast in bindItem, so the two switches must
 * stay in step.
 */
package app.payments.ui

import androidx.databinding.ViewDataBinding
import app.binding4.TitleBinding
import app.subscription.ui.ImageTextBinding
import app.subscription.ui.SingleTextBinding
import app.view.BindingItem
import com.calvavo.R

class SimpleTextListItem(
        private val text: String,
        private val layoutType: Int
) : BindingItem<ViewDataBinding>(
    when (layoutType) {
        ITEM_TYPE_SIMPLE_TEXT -> R.layout.list_item_payment_description
        ITEM_TYPE_BENEFIT_HEADER -> R.layout.list_item_benefit_header
        ITEM_VERSION -> R.layout.list_item_app_version
        else -> R.layout.list_item_payment_description
    }
) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        // Type 2 (ITEM_VERSION) reaches the else branch and binds as a title row; a cast to the
        // wrong binding class throws ClassCastException.
        when (layoutType) {
            ITEM_TYPE_SIMPLE_TEXT -> {
                val e = binding as ImageTextBinding
                e.descriptionView.text = this.text
            }

            ITEM_TYPE_BENEFIT_HEADER -> {
                val e = binding as SingleTextBinding
                e.setTitle(this.text)
            }

            else -> {
                val e = binding as TitleBinding
                e.setTitle(this.text)
            }
        }
    }

    companion object {
        const val ITEM_TYPE_SIMPLE_TEXT = 0
        const val ITEM_TYPE_BENEFIT_HEADER = 1
        const val ITEM_VERSION = 2
    }
}
