/*
 * Renders the comment section from a load result and a comment list. A null result returns early
 * and leaves both the loader and the comments as they were. Otherwise the loader is shown only
 * while loading. A non-null empty list replaces the section with one empty-state item, and a
 * non-empty list is mapped to CommentItem rows that replace the previous comments.
 */
package inspire.post.detail

import app.conversations.EmptyStateItem
import app.databinding.CommentsBaseBinding
import app.ui.route.Result
import com.calvavo.inspire.post.InspirePostDetailFragment
import com.calvavo.jumpingmindsdata.inspire.Comment

class PostDetailStateBinder(
    private val fragment: InspirePostDetailFragment,
    private val binding: CommentsBaseBinding,
) : (Result?, List<Comment>?) -> Unit {
    override fun invoke(result: Result?, comments: List<Comment>?) {
        if (result == null) return

        if (result is Result.Success) {
            fragment.setLoadingVisibility(binding.loader, false)
        } else if (result is Result.Loading) {
            fragment.setLoadingVisibility(binding.loader, true)
        } else {
            fragment.setLoadingVisibility(binding.loader, false)
        }

        // A null list leaves the comment section untouched, even when the loader changed.
        if (comments != null) {
            if (comments.isEmpty()) {
                fragment.commentSection.clear()
                fragment.commentSection.addItem(EmptyStateItem(1))
            } else {
                val mappedItems = ArrayList<CommentItem>()
                comments.forEach { comment ->
                    val clickAction = CommentClickAction(fragment)
                    val errorAction = ErrorAction(fragment)
                    val viewModel = fragment.postDetailViewModel
                    // The comment belongs to the signed-in user when the author ids match
                    val isOwnComment = comment.author?.id.let { it != null && it == viewModel.user?.id }
                    val commentItem = CommentItem(
                        comment,
                        clickAction,
                        errorAction,
                        isOwnComment,
                    )
                    mappedItems.add(commentItem)
                }
                if (mappedItems.isNotEmpty()) {
                    fragment.commentSection.clearComments()
                    fragment.commentSection.setComments(mappedItems)
                }
            }
        }
    }
}
