/*
 * On every scroll, toggles the fab and records in fragment.autoScroll whether the list is at the
 * bottom. If showFab is exactly false, the fab hides at the bottom and shows elsewhere; any other
 * value hides it through ChatUtils.
 */
package app.raltedex

import androidx.recyclerview.widget.RecyclerView
import ui.ChatUtils
import com.calvavo.raltedex.RalteDexFragment

class RalteDexScrollListener(private val fragment: RalteDexFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.chatBinding.showFab == false) {
            if (RalteDexFragment.isAtBottom(fragment)) {
                fragment.chatBinding.fab.hide()
            } else {
                fragment.chatBinding.fab.show()
            }
        } else {
            ChatUtils.hide(fragment.chatBinding.fab)
        }

        fragment.autoScroll = RalteDexFragment.isAtBottom(fragment)
    }
}
