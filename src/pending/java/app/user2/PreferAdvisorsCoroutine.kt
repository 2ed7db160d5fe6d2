/*
 * Fetches the first page of the user's preferred advisors, from offset 0 with up to 20 entries. It
 * emits Loading(null), then either Success with one AdvisorChatSummary per advisor or Failure with
 * the error response. Each summary joins the advisor's identity, an optional chat quota and the
 * last-connected time. Other result kinds emit nothing after Loading.
 */
package app.user2

import app.chat3.AdvisorChatSummary
import app.graphql.PreferredAdvisorsQuery
import app.ui.route.Result
import app.user.BaseUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import kotlinx.coroutines.flow.FlowCollector

class PreferAdvisorsCoroutine(
    private val dataSource: UserDataSource
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Result<List<AdvisorChatSummary>>>) {
        flowCollector.emit(Result.Loading(null))
        when (val response = ApiExecutor.execute {
            dataSource.calvaVoGraphApi.query(
                PreferredAdvisorsQuery(
                    offset = 0,
                    first = 20
                )
            ).execute()
        }) {
            is Result.Success -> {
                val data = response.data
                val chatSummary = data
                    .getPreferredAdvisors
                    ?.edges
                    ?.mapNotNull {
                        // mapNotNull drops any edge that is null or has a null node, so the list
                        // can be shorter than the page size.
                        it?.node?.let {
                            val advisor = it.advisor
                            // The advisor's userId is stored as a string, and objectId takes the
                            // advisor's id. chatQuota is null when either chat or its quota is
                            // missing. If lastConnectedOn is null, toString yields the text "null"
                            // rather than a null value.
                            AdvisorChatSummary(
                                advisor = BaseUser(
                                    userId = advisor.userId.toString(),
                                    username = advisor.username,
                                    displayPic = advisor.profile?.displayPic,
                                    objectId = advisor.id
                                ),
                                chatQuota = it.chat
                                    ?.quota
                                    ?.let { quota ->
                                        ChatQuota(quota.daysLeft, quota.resetDate, quota.quotaLeft)
                                    },
                                lastConnectOn = it.lastConnectedOn.toString()

                            )
                        }
                    }
                // When getPreferredAdvisors or its edges are missing, the safe calls leave
                // chatSummary null, and that null is what the Success carries.
                flowCollector.emit(
                    Result.Success(
                        chatSummary
                    )
                )
            }
            is Result.Failure -> flowCollector.emit(Result.Failure(response.errorResponse))
            else -> { }
        }
    }
}
