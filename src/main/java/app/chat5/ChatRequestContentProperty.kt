package app.chat5

import app.chatrequest.ChatRequestViewState

// Reference to the chat request content state of the view state.
val ChatRequestContentProperty = ChatRequestViewState::guideline
