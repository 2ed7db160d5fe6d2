/*
 * Exposes a property reference to respondToRequestState in ConversationListViewState.
 */
package app.conversations

object RespondToRequestStateRef {
    val instance = ConversationListViewState::respondToRequestState
}
