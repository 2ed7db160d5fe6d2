/*
 * Exposes a property reference to userConversationDetailsList, which UserConversationsFragment
 * observes.
 */
package app.conversations

object UserConversationDetailsListRef {
    val instance = ConversationListViewState::userConversationDetailsList
}
