package app.conversations

import androidx.databinding.ViewDataBinding
import app.view.BindingItem
import com.calvavo.R

/**
 * binding item for a static empty state: layoutType 1 shows the empty comment view,
 * any other value the no favourite mwarrior view
 */

class EmptyStateItem(
        val layoutType: Int
) : BindingItem<ViewDataBinding>(
        if (layoutType == 1) {
            /**
             * The layout is fixed at construction, so changing layoutType later has no effect.
             */
            R.layout.empty_view_for_comment
        } else {
            R.layout.item_no_fab_mwarrior
        }
) {
    // both layouts are static, there is nothing to bind
    override fun bindItem(
            viewBinding: ViewDataBinding,
            position: Int // index of item in the adapter
    ) = Unit
}
