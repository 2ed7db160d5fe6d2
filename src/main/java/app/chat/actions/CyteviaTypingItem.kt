/*
 * Shows a list row whose layout is picked once, in the constructor, from kind. bindItem repeats
 * the same choice, so the two must stay in step.
 */
package app.chat.actions

import androidx.databinding.ViewDataBinding
import app.databinding3.TypingLoaderBaseBinding
import app.databinding.EmptyPostTextBinding
import app.view.BindingItem
import com.calvavo.R

// Kind 1 shows the empty post view, any other kind the typing indicator
class CyteviaTypingItem(val kind: Int) : BindingItem<ViewDataBinding>(
    when (kind) {
        1 -> R.layout.empty_view_for_post
        else -> R.layout.list_item_cytevia_typing
    }
) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        when (kind) {
            1 -> {
                // These casts set no values; a kind whose layout gives another binding class fails
                // here with ClassCastException.
                binding as EmptyPostTextBinding
            }
            else -> {
                binding as TypingLoaderBaseBinding
            }
        }
    }
}
