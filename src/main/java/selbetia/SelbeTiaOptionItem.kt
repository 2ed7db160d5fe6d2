/*
 * Shows one option card with a title and an image.
 */
package selbetia

import androidx.databinding.ViewDataBinding
import app.ui.binding.AdvCardBinding
import app.view.BindingItem
import app.list.DiffItem
import app.view.loadImage
import com.calvavo.R

class SelbeTiaOptionItem(
    index: Int,
    val imageUrl: String,
    val title: String
) : BindingItem<ViewDataBinding>(R.layout.item_become_mworrior_option) {

    override fun isSameAs(other: DiffItem): Boolean {
        // Two items count as the same when their image URL and title match, whatever their index.
        return other is SelbeTiaOptionItem && (imageUrl == other.imageUrl
                && title == other.title)
    }


    override fun bind(binding: ViewDataBinding, position: Int) {
        // A binding of any other type fails this cast with a ClassCastException.
        with(binding as AdvCardBinding) {
            setText(title)
            icon.loadImage(imageUrl)
        }
    }

}
