/*
 * Holds the same respondToRequestState property reference as RespondToRequestStateRef.
 */
package app.conversations

object RespondToRequestStateRef2 {
    val instance = ConversationListViewState::respondToRequestState
}
