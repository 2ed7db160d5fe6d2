package com.calvavo.raltedex

import app.chat3.RequestState
import app.chat3.SystemMessageCategory
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The mWarrior's answer to an extension request (the chat screen's extend "yes",
 * ExtensionResponseJob) reaches the backend stand-in as the session's advisorResponse.
 */
@RunWith(RobolectricTestRunner::class)
class ChatExtensionAnswerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ChatScreen.ChatServer()
    }

    private val backend = BackendStandIn()
    private lateinit var chat: ChatFixture

    @Before
    fun start() {
        backend.start(0)
        chat = ChatFixture(backend).create()
    }

    @After
    fun stop() {
        ChatScreen.chatLogout()
        backend.stop()
    }

    private fun advisorResponse(): Any? {
        val stored = chat.graphql(chat.advisor.token, "{ getUserChatById(chatId: \"${chat.chatId}\") { sessions { edges { node { advisorResponse } } } } }")
        val edges = ((stored["data"] as Map<*, *>)["getUserChatById"] as Map<*, *>).let { (it["sessions"] as Map<*, *>)["edges"] as List<*> }
        return ((edges.first() as Map<*, *>)["node"] as Map<*, *>)["advisorResponse"]
    }

    /**
     * The advisor's app, its chat screen open on a session whose extension waits for the advisor's answer, answers
     * yes: the stand-in's session records ACCEPTED, the session it returns is stored with the conversation, and the
     * peer's CHAT_MWARRIOR_RESPOND_TO_EXTENSION is kept for sending.
     */
    @Test
    fun theAdvisorsYesIsRecordedAndStored() {
        chat.graphql(chat.advisor.token, "mutation { updateSession(input: {chatSessionId: \"${chat.sessionId}\", advisorResponse: PENDING}) { data { id } } }")
        val screen = ChatScreen.open(backend, chat.chatId, chat.advisor)
        val state = { screen.viewModel.state }
        assertTrue(ChatScreen.until { state().isPeerExtensionActive && state().conversation?.advisorResponseType == RequestState.PENDING })

        screen.chatBinding.chatExtendBinding.optionContainer1.performClick() // extend: yes
        assertTrue("${state().conversation?.advisorResponseType}",
            ChatScreen.until { state().conversation?.advisorResponseType == RequestState.ACCEPTED })
        assertEquals("ACCEPTED", advisorResponse())
        assertTrue(ChatScreen.until { state().systemMessages.any { it.category == SystemMessageCategory.CHAT_MWARRIOR_RESPOND_TO_EXTENSION } })
    }
}
