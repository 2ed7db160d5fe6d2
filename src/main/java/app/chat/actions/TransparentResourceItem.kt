/*
 * Shows a single drawable resource in an image row.
 */
package app.chat.actions

import androidx.databinding.ViewDataBinding
import app.databinding3.ImageBinding
import app.list.DiffItem
import app.view.BindingItem
import com.calvavo.R

class TransparentResourceItem(val imageRes: Int) :
    BindingItem<ViewDataBinding>(R.layout.list_item_chat_transparent_resource) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        binding as ImageBinding

        binding.imageView.setImageResource(imageRes)
    }

    /**
     * This returns true for any other item, even one of another class, so diffing treats it as the
     * same row as whatever it is compared with.
     */
    override fun isSameAs(other: DiffItem): Boolean = true
}
