package com.calvavo.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.fragments.SuccessDialog
import app.home.chatDisabledView
import backend.BackendStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J9: while chat requests are under maintenance, the disabled request button explains it in a dialog. */
@RunWith(RobolectricTestRunner::class)
class ChatDisabledDialogTest {
    companion object {
        // Started before the app is created: its REST and GraphQL clients read the URL once, when built.
        private val backend = BackendStandIn()

        @JvmStatic @org.junit.BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic @org.junit.AfterClass
        fun stop() = backend.stop()
    }

    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun maintenanceDialogShowsTheRemoteWording() {
        // Remote config as the server would send it: the defaults, with maintenance switched on.
        val config = FirebaseRemoteConfig.getInstance()
        val values = config.all.mapValues { it.value.asString() } + mapOf(
            "home__is_chat_request_under_maintenance" to "true",
            "home__is_chat_request_under_maintenance_strings" to
                """{"title":"Resting a while","description":"Back soon","success_cta":"Okay"}"""
        )
        config.setDefaultsAsync(values)
        waitFor { config.getBoolean("home__is_chat_request_under_maintenance") }

        signIn("waiting-device")
        val home = openHome()
        waitFor { home.viewModel.currentState().user != null }
        home.binding!!.chatDisabledView.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is SuccessDialog && dialog.isShowing)
        val shown = { texts(dialog.window!!.decorView).map { it.toString() } }
        waitFor { "Resting a while" in shown() && "Back soon" in shown() }
    }
}
