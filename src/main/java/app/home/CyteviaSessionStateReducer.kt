/*
 * Reducer that shows the chat request and marks the deep link processed. It copies the mood and
 * issue-tag ids from the metadata and falls back to empty strings when the metadata or a field is
 * null.
 */
package app.home

import com.calvavo.jumpingmindsdata.chat.CyteviaSessionMetaData

class CyteviaSessionStateReducer(private val sessionMetaData: CyteviaSessionMetaData?) :
    (HomeViewState) -> HomeViewState {
    override fun invoke(state: HomeViewState): HomeViewState = state.copy(
        isChatRequestVisible = true,
        isDeepLinkProcessed = true,
        userFeelingId = sessionMetaData?.userMoodId ?: "",
        userIssueTagId = sessionMetaData?.userIssueTagId ?: ""
    )
}
