/*
 * Builds one become-advisor request from the chosen tags and the LinkedIn link and runs it through
 * executeApiCallWithRetry. The server's answer is converted with UserMapping and written to the
 * local user store.
 */
package nb

import app.mapping.UserMapping
import app.mapping.categoryName
import app.network.Result
import app.network3.executeApiCallWithRetry
import app.profile.model.UserTag
import app.user2.UserDataSource
import com.calvavo.datastore.models.BecomeAdvisorRequest
import javax.inject.Inject

/** Applies to become an advisor (REST become_advisor) and stores the user the server answers with. */
class AdviserUseCase @Inject constructor(private val users: UserDataSource) {

    /**
     * Each tag is sent as its id plus the categoryName of its type. A null linkedInUrl goes into
     * the request as null, and the caller gets Unit rather than the user.
     */
    suspend fun becomeAdvisor(userId: String, tags: List<UserTag>, linkedInUrl: String?): Result<Unit> =
        executeApiCallWithRetry(
            apiCall = {
                users.calvaVoApi.becomeAdvisor(
                    userId = userId,
                    becomeAdvisorRequest = BecomeAdvisorRequest(
                        tags = tags.map { BecomeAdvisorRequest.Tag(id = it.id, type = categoryName(it.type)) },
                        linkedInLink = linkedInUrl
                    )
                )
            }
        ).map { users.updateUserToDB(UserMapping.toUser(it)) }
}
