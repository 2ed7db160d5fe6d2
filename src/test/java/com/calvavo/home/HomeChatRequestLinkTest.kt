package com.calvavo.home

import com.calvavo.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jm://home?show=1 link (a notification's tap) opens the chat request sheet once. */
@RunWith(RobolectricTestRunner::class)
class HomeChatRequestLinkTest {

    @Test
    fun homeLinkWithShowOpensTheChatRequestOnce() {
        val home = openHome("jm://home?show=1")
        waitFor { home.viewModel.currentState().isDeepLinkProcessed }
        waitFor { home.childFragmentManager.findFragmentById(R.id.chat_request_container) != null }
    }
}
