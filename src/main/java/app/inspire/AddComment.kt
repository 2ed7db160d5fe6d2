package app.inspire

import app.ui.route.Result
import com.calvavo.jumpingmindsdata.inspire.Comment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Adds [text] as a comment of the post [postId]: Loading, then the comment as stored, or the
 * failure.
 */
class AddCommentCoroutine(
    private val dataSource: InspireDataSource,
    private val postId: String,
    private val text: String,
) {

    suspend operator fun invoke(scope: FlowCollector<Result<Comment?>>) = scope.emitAll(dataSource.addComment(postId, text))
}
