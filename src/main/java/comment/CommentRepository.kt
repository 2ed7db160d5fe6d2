package comment

import app.inspire.CommentsForInspirePostFlow
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.inspire.Comment
import kotlinx.coroutines.flow.last

/**
 * The name the post detail uses for where comments come from: the inspire data source's GraphQL
 * calls.
 */
typealias CommentRepository = app.inspire.InspireDataSource

/**
 * One page of a post's comments: [pageSize] comments (10 when null) from [offset]; null when the
 * page could not be loaded.
 */
suspend fun CommentRepository.getComments(postId: String, pageSize: Int?, offset: Int): List<Comment>? =
    (CommentsForInspirePostFlow(this, offset, pageSize ?: 10, postId)().last() as? Result.Success)?.data
