/*
 * Stores who to reconnect with and how; RequestChatLauncher later sends these as the reconnection
 * flag and the requested advisor's objectId.
 */
package app.chatrequest

import app.chat3.ChatRequestType
import app.user.BaseUser

class SetContactInfoReducer(
    private val contact: ChatRequestType,
    private val contactInfo: BaseUser,
) : (ChatRequestViewState) -> ChatRequestViewState {
    override fun invoke(viewState: ChatRequestViewState): ChatRequestViewState {
        return viewState.copy(
            chatRequestType = contact,
            advisorForReconnection = contactInfo
        )
    }

}
