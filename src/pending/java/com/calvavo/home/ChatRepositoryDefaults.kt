package com.calvavo.home

import app.chat3.ChatRepository

/**
 * Sends a text in the conversation with the sender's connection and no image: the form the home
 * uses for the accepted chat's scripted first messages.
 */
suspend fun ChatRepository.createChatSessionDefault(conversationId: String, firstMessage: String, connectionId: String?) =
    createChatSession(conversationId, connectionId, firstMessage)
