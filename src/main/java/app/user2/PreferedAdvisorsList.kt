/*
 * Builds a cold flow that runs one preferred-advisors query each time it is collected and maps
 * each returned edge into a chat summary. The call goes through ApiExecutor.execute, which turns
 * the Apollo response into a Result, so a collector sees Loading first and then a Success list or
 * a Failure carrying the error response.
 */
package app.user2

import app.chat.state.SessionStatus
import app.chat3.AdvisorChatSummary
import app.graphql.PreferredAdvisorsQuery
import app.network2.ApiExecutor
import app.ui.route.Result
import app.user.BaseUser
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user's preferred advisors (the favourites tab) with each one's chat status and quota: Loading, then the
 * first 20 from the GetPreferMwarriorList query, or its failure.
 */
fun UserDataSource.getPreferedAdvisorsList(): Flow<Result<List<AdvisorChatSummary>>> = flow {
    // Loading is emitted before the request starts, so the screen can show progress even when the
    // call then fails.
    emit(Result.Loading())
    // Any result other than Success or Failure falls into the empty else branch, and the flow then
    // ends after Loading alone.
    when (val response = ApiExecutor.execute {
        calvaVoGraphApi.query(PreferredAdvisorsQuery(first = 20, offset = 0)).execute()
    }) {
        is Result.Success -> emit(Result.Success(response.data.getPreferredAdvisors?.edges.orEmpty().mapNotNull { edge ->
            edge?.node?.let { node ->
                val advisor = node.advisor
                // A null edge or node is dropped by mapNotNull. The advisor id is the numeric
                // userId as text when present, else the object id. The chat status is the
                // SessionStatus whose value equals the raw status lowercased. A raw "ACTIVE" would
                // match an entry valued "active", and a status with no matching entry stays null.
                AdvisorChatSummary(
                    advisor = BaseUser(
                        id = advisor.userId?.toString() ?: advisor.id,
                        username = advisor.username,
                        displayPic = advisor.profile?.displayPic,
                        objectId = advisor.id
                    ),
                    chatStatus = node.chat?.status?.let { status ->
                        SessionStatus.entries.find { it.value == status.rawValue.lowercase() }
                    },
                    chatQuota = node.chat?.quota?.let { ChatQuota(it.daysLeft, it.resetDate, it.quotaLeft) },
                    lastConnectOn = node.lastConnectedOn?.toString()
                )
            }
        }))
        is Result.Failure -> emit(Result.Failure(response.errorResponse))
        else -> {}
    }
}
