/*
 * One list row class serves two kinds of data: subscription plans and user tags. Each constructor
 * fixes the layout, records a view type (0 or 1) and stores the item, with its click callback
 * widened to (Any) -> Unit. bindItem then switches on that view type to cast the binding and the
 * item back and fill the row.
 */
package app.payments.ui

import androidx.databinding.ViewDataBinding
import app.binding3.UserDetailBindingBase
import app.profile.model.UserTag
import app.subscription.ui.SelectableItemBinding
import app.view.BindingItem
import com.calvavo.R
import payment.SubscriptionItem
import com.xwray.groupie.Item

class SubscriptionListItem : BindingItem<ViewDataBinding> {
    private val viewType: Int
    @JvmField val item: Any
    private val selected: Boolean
    // Takes a SubscriptionItem for view type 0 and a UserTag for view type 1
    @JvmField val onItemClick: (Any) -> Unit

    @Suppress("UNCHECKED_CAST")
    constructor(
        subscriptionItem: SubscriptionItem,
        selected: Boolean,
        onItemClick: (SubscriptionItem) -> Unit
    ) : super(R.layout.list_item_subscriptions_list) {
        this.viewType = 0
        this.item = subscriptionItem
        this.selected = selected
        // The unchecked cast holds only while callers pass a SubscriptionItem; bindItem passes the
        // stored item, which is one.
        this.onItemClick = onItemClick as (Any) -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    constructor(info: UserTag, selected: Boolean, onItemClick: (UserTag) -> Unit) :
            super(R.layout.list_item_user_info) {
        this.viewType = 1
        this.item = info
        this.selected = selected
        this.onItemClick = onItemClick as (Any) -> Unit
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when(viewType){
            // User tag rows always report equal content, so a diff never rebinds them for content
            // changes alone.
            1 -> return true
            else -> super.hasSameContentAs(other)
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        when(viewType){
            0 -> {
                val e = binding as SelectableItemBinding
                val t = item as SubscriptionItem

                e.setLabel(t.name)
                e.setSubtitle(t.description)
                e.setSelected(selected)
                e.setBadgeVisible(t.bestValue)


                e.root.setOnClickListener {
                    onItemClick(t)
                }
            }
            else -> {
                val e = binding as UserDetailBindingBase
                val t = item as UserTag
                // An empty display name falls back to the tag's name.
                e.setText(if(t.displayName.isEmpty()) t.name else t.displayName)
                e.setHighlighted(selected)
                e.root.setOnClickListener {
                    onItemClick(t)
                }
            }
        }
    }
}
