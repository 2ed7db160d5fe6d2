/*
 * Binds one corner entry to an expanded or a collapsed list row. The constructor used sets the
 * view type. The target field has two uses: for an expanded row it holds the callback that shows
 * the new-item badge, and for a collapsed row bind replaces it with the row's binding before
 * attaching the click listener.
 */
package app.corners.injection

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.databinding.CollapsedCornerBinding
import app.player.controls.ActionClickListener
import app.sound.CornerItemData
import app.ui.binding2.BaseTextItemBinding
import app.view.BindingItem
import com.calvavo.R
import personalinfo.FragmentClickListener

class CornerItemBinder private constructor(
    val viewType: Int,
    val item: CornerItemData,
    @JvmField val badgeHandler: () -> Unit,
    var target: Any?,
    layoutRes: Int
) : BindingItem<ViewDataBinding>(layoutRes) {

    /**
     * Expanded row: view type 0, with the badge callback stored in target.
     */
    constructor(item: CornerItemData, badgeHandler: () -> Unit, showNewItemBadge: (ImageView) -> Unit) : this(
        VIEW_TYPE_DEFAULT,
        item,
        badgeHandler,
        showNewItemBadge,
        R.layout.list_item_mcorner,
    )
    /**
     * Collapsed row: view type 1, with target null until bind fills it.
     */
    constructor(item: CornerItemData, badgeHandler: () -> Unit) : this(
        1,
        item,
        badgeHandler,
        null,
        R.layout.item_corner_collapsed
    )

    override fun bind(binding: ViewDataBinding, position: Int) {
        when (viewType) {
            VIEW_TYPE_DEFAULT -> {
                val textBinding = binding as BaseTextItemBinding
                // Only the expanded constructor stores a function in target, so this cast relies
                // on the view type matching it.
                val showNewItemBadge = target as (ImageView) -> Unit
                showNewItemBadge.invoke(textBinding.iconImage)
                textBinding.cornerItemImg.setImageResource(item.imageId)
                textBinding.setValue(item.cornerTitle)
                textBinding.setTitle(item.cornerDesc)
                textBinding.setSubtitle(item.cornerInfo)
                textBinding.root.setOnClickListener(ActionClickListener(this, 8))

            }
            else -> {
                val collapsedBinding = binding as CollapsedCornerBinding
                target = collapsedBinding
                collapsedBinding.item = item
                (target as CollapsedCornerBinding).root.setOnClickListener(FragmentClickListener(this, 3))

            }
        }
    }

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }
}
