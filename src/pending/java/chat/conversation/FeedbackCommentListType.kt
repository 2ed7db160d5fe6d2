package chat.conversation

import typetoken.TypeToken
import com.calvavo.core.commondata.FeedbackComment

/**
 * Subclassing keeps the List<FeedbackComment> type argument available at runtime despite erasure.
 */
internal class FeedbackCommentListType: TypeToken<List<FeedbackComment>>()
