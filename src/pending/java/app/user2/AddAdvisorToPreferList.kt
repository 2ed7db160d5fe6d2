/*
 * Adds one advisor to the preferred list through a GraphQL mutation and reports progress into a
 * caller-supplied FlowCollector. Loading is emitted first. Then comes either Success holding an
 * AdvisorChatSummary built from the response, or Failure carrying the executor's error. The object
 * is invoked as a function, once per request.
 */
package app.user2

import app.api.ApiExecutor
import app.api.types.AddPreferredAdvisorInput
import app.chat3.AdvisorChatSummary
import app.graphql.AddPreferredAdvisorMutation
import app.ui.route.ApiResult
import app.user.BaseUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import kotlinx.coroutines.flow.FlowCollector

class AddAdvisorToPreferList(
    private val dataSource: UserDataSource,
    private val advisorId: String,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<AdvisorChatSummary>>) {
        // Emitted before the network call, so a collector sees Loading even when the call then
        // fails.
        flowCollector.emit(ApiResult.Loading(null))

        // Any ApiExecutor result other than Success or Failure emits nothing after Loading.
        when (
            val result = ApiExecutor.execute {
                dataSource.apolloClient.mutation(
                    AddPreferredAdvisorMutation(
                        addPreferredAdvisorInput = AddPreferredAdvisorInput(
                            advisorId = advisorId
                        )
                    )
                ).execute()
            }
        ) {

            is ApiResult.Success -> {
                // Each level of the response is read with safe calls, so a missing part yields
                // nulls instead of throwing.
                val advisorDetailData = result.data.addPreferredAdvisor?.addPreferredAdvisorData
                val advisor = advisorDetailData?.advisor
                val chatInfo = advisorDetailData?.chatInfo
                // advisor?.userId.toString() always gives a string: a missing advisor produces the
                // text "null" rather than a null userId.
                flowCollector.emit(
                    ApiResult.Success(
                        AdvisorChatSummary(
                            advisor = BaseUser(
                                userId = advisor?.userId.toString(),
                                username = advisor?.username,
                                displayPic = advisor?.profile?.displayPic,
                                objectId = advisor?.advisorId
                            ),
                            chatQuota = chatInfo?.quota?.let {
                                // chatQuota stays null when the response carries no quota.
                                ChatQuota(
                                    daysLeft = it.daysLeft,
                                    resetDate = it.resetDate,
                                    quotaLeft = it.quotaLeft
                                )
                            }
                        )
                    )
                )
            }

            is ApiResult.Failure -> {
                // The error is passed on unchanged, in a new Failure typed for AdvisorChatSummary.
                flowCollector.emit(
                    ApiResult.Failure(
                        result.error
                    )
                )
            }

            else -> {}
        }
    }
}
