/*
 * Resets the respond state to initialized and clears the accepted flag, leaving all other fields
 * unchanged.
 */
package app.conversations

import app.ui.route.Result

internal object ResetLoadingState : ( ConversationListViewState ) -> ConversationListViewState {
    override fun invoke( state : ConversationListViewState ) : ConversationListViewState
        = state.copy( respondToRequestState = Result.Initialized(), isChatRequestAccepted = false )
}
