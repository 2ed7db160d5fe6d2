/*
 * Property references to three HomeViewState fields, stored as values for reuse.
 */
package app.home

val CancelChatRequestStateProperty = HomeViewState::cancelChatRequestState

val CancelChatRequestResourceProperty = HomeViewState::cancelChatRequestResource

val ConversationDetailsResourceProperty = HomeViewState::conversationDetailsResource
