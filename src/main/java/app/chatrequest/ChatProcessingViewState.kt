/*
 * Immutable snapshot of the chat-request processing screen: title, description and button text,
 * popup background, button enablement, the initiated, accepted and rejected flags, and the matched
 * advisor with its match. The accepted view's values are derived from these fields.
 */
package app.chatrequest

import app.chat3.ChatWithAdvisor
import app.chat3.Match
import com.calvavo.R

data class ChatProcessingViewState(
    val titleRes: String? = null,
    val descRes: String? = null,
    val buttonText: String? = null,
    val popupBackgroundDrawable: Int,
    val isButtonEnabled: Boolean,
    val chatRequestInitiated: Boolean = false,
    val chatRequestAccepted: Boolean = false,
    val chatRequestRejected: Boolean = false,
    val loadPeopleAnimation: Boolean? = null,
    val mwarriorFound: ChatWithAdvisor? = null,
    val match: Match? = null,
    val estimatedTimeResId: Int = R.string.chat_request_processing_finding_estimated_title_5min,
    val timeRemainingText: String = ""
) {
    /**
     * This is computed at construction, and again on each copy, and only when chatRequestAccepted
     * is true. For example, score 87 gives profileMatch "87%". Desc ["a", "Hi mWarrior"] with
     * username "u1" gives desc1 "a" and desc2 "Hi u1".
     */
    val acceptedState = if (chatRequestAccepted) ChatRequestAcceptedViewState(
        mwarriorUsername = mwarriorFound?.username,
        profileMatch = "${match?.score}%",
        chatAcceptedDesc1 = match?.desc?.let { it.firstOrNull() },
        // The second description line carries an "mWarrior" placeholder for the matched user's name
        chatAcceptedDesc2 = match?.desc?.let { it.getOrNull(1) }
            ?.replace("mWarrior", mwarriorFound?.username.toString())
    ) else null
}
