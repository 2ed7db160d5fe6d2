/*
 * Menu click callback that maps a menu id in 0..3 to the footer action at that index and hands it
 * to handleAction.
 */
package app.channel.posts

class FooterActionClickHandler(private val holder: InspirePostItem) : (Int) -> Boolean {

    override fun invoke(menuId: Int): Boolean {
        if (menuId in 0..3) {
            val action = holder.post?.footer?.actions?.get(menuId)
            InspirePostItem.handleAction(holder, action)
        }
        // Reports every click as handled, even ids outside 0..3.
        return true
    }
}
