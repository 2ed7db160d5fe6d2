/*
 * Reports a user for a conversation: it marks reportUser Loading, then stores each repository
 * response in reportUser, logging success or failure events before each store.
 */
package app.raltedex

import app.chat3.ConversationDetail
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexViewModel

suspend fun RalteDexViewModel.reportUserJob(
    conversationDetail: ConversationDetail,
    selectedTag: String,
    reportMessage: String
) {
  // reportUser is Loading before the request is made.
  setState { copy(reportUser = Result.Loading()) }
  collectWithState(
      repository.reportUser(conversationDetail, selectedTag, reportMessage)) { response ->
    if (response is Result.Success) {
      this@reportUserJob.logApiResult(true, "raltedex__report_api_success")
    } else if (response is Result.Failure) {
      this@reportUserJob.logApiError(
          false, "raltedex__report_api_error", response.errorResponse
      )
    }
    // Responses other than Success or Failure, such as Loading, are stored without logging.
    return@collectWithState copy(reportUser = response)
  }
}
