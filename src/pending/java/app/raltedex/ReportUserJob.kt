package app.raltedex

import app.chat3.ConversationDetail
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexViewModel

suspend fun RalteDexViewModel.reportUserJob(
    conversationDetail: ConversationDetail,
    selectedTag: String?,
    reportMessage: String?
) {
  // Loading under the "report" key starts before the request is made.
  startLoading("report")
  collectWithState(
      repository.updateMessageStatus(conversationDetail, selectedTag, reportMessage)) { response ->
    if (response is Result.Success) {
      this@reportUserJob.trackReportEvent(true, "raltedex__report_api_success")
    } else if (response is Result.Failure) {
      this@reportUserJob.trackReportError(
          false, "raltedex__report_api_error", response.errorResponse
      )
    }
    // The response is stored whatever its outcome, and only Success and Failure are tracked.
    return@collectWithState copy(reportUserResource = response)
  }
}
