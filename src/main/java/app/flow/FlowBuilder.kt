package app.flow

import app.inspire.AddCommentCoroutine
import app.inspire.CommentsForInspirePostFlow
import app.inspire.ReportComment
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.inspire.Comment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// The post detail's comment calls as the flows its state collects.

/** A page of comments. */
fun FlowBuilder(coroutine: CommentsForInspirePostFlow): Flow<Result<List<Comment>>> = flow { emitAll(coroutine()) }

/** A comment added. */
fun FlowBuilder(coroutine: AddCommentCoroutine): Flow<Result<Comment?>> = flow { coroutine(this) }

/** A comment reported. */
fun FlowBuilder(coroutine: ReportComment): Flow<Result<Comment?>> = flow { coroutine(this) }
