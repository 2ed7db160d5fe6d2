/*
 * Scrolls the notifications list back to its first item whenever a Success result arrives; any
 * other result does nothing.
 */
package app.conversations

import app.binding.NotificationsLayoutBinding
import app.ui.route.Result as ResourceV2

class ScrollToTopOnLoad(private val binding: NotificationsLayoutBinding) :
    (ResourceV2<*>) -> Unit {
    override fun invoke(res: ResourceV2<*>) {
        if (res is ResourceV2.Success<*>) {
            binding.recyclerView.scrollToPosition(
                0
            )
        }
    }
}
