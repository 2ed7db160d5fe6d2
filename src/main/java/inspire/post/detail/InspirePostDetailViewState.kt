/*
 * Holds the post detail screen's user and comments. Comments start as an empty list, while
 * commentsResource starts as Loading before any fetch result arrives.
 */
package inspire.post.detail

import app.profile.model.User2
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.inspire.Comment

data class InspirePostDetailViewState(
    val user: User2? = null,
    val commentsResource: Result<List<Comment>>? = Result.Loading(null),
    val comments: List<Comment>? = emptyList(),
)
