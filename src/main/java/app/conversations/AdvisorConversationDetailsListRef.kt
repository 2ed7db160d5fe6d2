/*
 * Exposes a property reference to advisorConversationDetailsList in ConversationListViewState.
 */
package app.conversations

object AdvisorConversationDetailsListRef {
    val instance = ConversationListViewState::advisorConversationDetailsList
}
