/*
 * Footer row that shows title as underlined header text and calls onClick when the title view is
 * tapped.
 */
package app.ui.items

import android.graphics.Paint
import androidx.databinding.ViewDataBinding
import app.binding4.HeaderBinding
import app.list.DiffItem
import app.view.BindingItem
import com.calvavo.R

class FooterItem(
    val title: String,
    @JvmField val onClick: () -> Unit
) : BindingItem<ViewDataBinding>(R.layout.list_item_footer) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Any two footers count as the same item when diffing, whatever their titles.
     */
    override fun isSameAs(other: DiffItem) = other is FooterItem

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as HeaderBinding).let { headerBinding ->
            headerBinding.titleView.apply {
                // The OR keeps the existing paint flags and only adds underlining.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            headerBinding.setHeaderText(title)
            headerBinding.titleView.setOnClickListener {
                onClick()
            }
        }
    }
}
