/*
 * Captures the generic type List<FeedbackComment> so Gson can deserialize comment lists.
 */
package chat.conversation

import com.google.gson.reflect.TypeToken
import com.calvavo.core.commondata.FeedbackComment

internal class FeedbackCommentListType: TypeToken<List<FeedbackComment>>()
