/*
 * Loads the preferred advisors list, logs a success or failure analytics event for each result,
 * and stores every emitted result in the view state's preferAdvisorsList.
 */
package app.conversations

import app.user2.UserDataSource
import app.user2.getPreferedAdvisorsList
import com.calvavo.home.conversations.ConversationListViewModel
import app.ui.route.Result as ResourceV2

class PreferredAdvisorsListCoroutine(private val model: ConversationListViewModel) {
    suspend fun invokeSuspend() {
        // Kotlin's as throws ClassCastException if homeRepository is not a UserDataSource.
        val userDataSource = model.homeRepository as UserDataSource
        val flow = userDataSource.getPreferedAdvisorsList()
        model.collectWithState(flow) { result ->
            when (result) {
                is ResourceV2.Success -> {
                    model.analyticsLogger.trackErrorEvent(true, null, "get_prefered_list_api_success")
                }

                is ResourceV2.Failure -> {
                    val resp = result.errorResponse
                    model.analyticsLogger.trackErrorEvent(
                        false,
                        resp,
                        "get_prefered_list_api_error"
                    )
                }

                else -> {}
            }
            // Runs for every result, including those that match neither branch, so results that
            // are not final are stored too.
            copy(preferAdvisorsList = result)
        }
    }
}
