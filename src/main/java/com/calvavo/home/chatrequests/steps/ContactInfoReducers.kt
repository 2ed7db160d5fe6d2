package com.calvavo.home.chatrequests.steps

import app.chat3.ChatRequestType
import app.chatrequest.ChatRequestViewState
import app.user.BaseUser

/**
 * Sets the request type and the advisor to reconnect with, as the home last knew it; with no such
 * advisor the request goes to anyone.
 */
fun SetContactInfoReducer(contact: ChatRequestType, contactInfo: BaseUser?): (ChatRequestViewState) -> ChatRequestViewState = { viewState ->
    viewState.copy(
        chatRequestType = contact,
        advisorForReconnection = contactInfo
    )
}
