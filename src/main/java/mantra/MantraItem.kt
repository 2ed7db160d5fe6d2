/*
 * List row that shows one mantra's label and a selected flag, and passes the mantra to onClick
 * when the row is tapped.
 */
package mantra

import app.binding3.UserMantraBinding
import app.profile.model.UserMantra
import app.view.BindingItem
import com.calvavo.R
import com.xwray.groupie.Item

class MantraItem(
    @JvmField val mantra: UserMantra,
    private val isSelected: Boolean,
    @JvmField val onClick: (UserMantra) -> Unit
) : BindingItem<UserMantraBinding>(R.layout.item_mantra_pager) {
    override fun bindItem(viewBinding: UserMantraBinding, position: Int) = with(viewBinding) {
        setLabel(mantra.mantra)
        setSelected(isSelected)
        root.setOnClickListener { onClick(mantra) }
    }

    /**
     * Returning true for any other item tells the adapter that every pair of items has the same
     * identity.
     */
    override fun isSameAs(other: Item<*>): Boolean = true

    companion object {
        const val defaultPosition = 0
    }
}
