/*
 * Callback that copies a user's profile display picture into the fragment's inspireTag, which
 * becomes null when the user or profile is null.
 */
package app.channel.posts

import com.calvavo.inspire.InspireFragment
import app.profile.model.User2

class ChannelNameSetter(
    private val fragment: InspireFragment
): (User2?) -> Unit {

    override fun invoke(user: User2?) {
        fragment.inspireTag = user?.profile?.displayPic
    }
}
