package inspire

import app.network.Result
import com.calvavo.jumpingmindsdata.inspire.Widget

/**
 * The inspire posts the app sends to the backend: create, delete, report and react.
 */
interface InspireRepository {

    suspend fun deleteInspirePost(postId: String): Result<Unit>

    suspend fun postInspireData(postData: InspirePostData): Result<Unit>

    suspend fun reportInspirePost(postId: String, reason: String): Result<Unit>

    suspend fun updateReaction(postId: String, reaction: String): Result<Widget>
}
