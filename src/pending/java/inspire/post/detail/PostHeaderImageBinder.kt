/*
 * Loads the given user's display picture into the comment box avatar with Glide. A null user
 * leaves the avatar as it was.
 */
package inspire.post.detail

import app.databinding.CommentsBaseBinding
import app.profile.model.User
import com.bumptech.glide.Glide
import com.calvavo.inspire.post.InspirePostDetailFragment

class PostHeaderImageBinder(
    private val fragment: InspirePostDetailFragment,
    private val binding: CommentsBaseBinding,
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        if (user != null) {
            // Glide.with(fragment) ties the request to the fragment's lifecycle.
            Glide
                .with(fragment)
                .load(user.profile.displayPic)
                .into(binding.commentBox.avatar)
        }
    }
}
