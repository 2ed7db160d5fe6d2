/*
 * Callback that fills the post header's username and avatar views from a possibly null author,
 * each time it is invoked with an author value.
 */
package inspire.post.detail

import app.databinding.PostDetailBinding
import app.profile.model.User
import com.bumptech.glide.Glide
import com.calvavo.inspire.post.InspirePostFragment

class AuthorBinder(
    private val binding: PostDetailBinding,
    private val fragment: InspirePostFragment,
) : (User?) -> Unit {

    override fun invoke(author: User?) {
        binding.usernameView.text = "@${author?.username}"
        // Glide.with(fragment) scopes the image request to the fragment's lifecycle.
        Glide.with(fragment)
            .load(author?.profile?.displayPic)
            .into(binding.avatarView)
    }
}
