package app.chatrequest

/** The user's cancel of the ongoing request went through on the server. */
object ChatRequestCancelEvent
