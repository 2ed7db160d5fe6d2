/*
 * Binds a divider row: the binding is cast to ImageBinding, and its image gets equal start and end
 * margins of marginPx.
 */
package app.ui.items

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ImageBinding
import app.view.BindingItem
import com.calvavo.R

class DividerItem(
    val marginPx: Int
) : BindingItem<ViewDataBinding>(R.layout.list_item_divider) {

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as ImageBinding).let { imageBinding ->
            imageBinding.imageView.layoutParams?.let { lp ->
                if (lp is RecyclerView.LayoutParams) lp else null
            }?.apply {
                // Skipped when the layout params are null or are not RecyclerView.LayoutParams.
                marginStart = marginPx
                marginEnd = marginPx
            }
        }
    }
}
