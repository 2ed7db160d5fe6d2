package com.calvavo.home

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding3.SuccessDialogBaseBinding
import app.fragments.SuccessDialog
import app.home.chatDisabledView
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.calvavo.onboarding.remoteConfigDefaults
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * J9: while chat requests are under maintenance, the disabled request button explains it in a dialog
 * (J17: the shared SuccessDialog, its title and message each in its own view).
 */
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

    @Test
    fun maintenanceDialogShowsTheRemoteWording() {
        signIn("waiting-device")
        val home = openHome()
        waitFor { home.viewModel.currentState().user != null }
        // Remote config as the server would send it: the defaults, with maintenance switched on (read at the click).
        remoteConfigDefaults(mapOf(
            "home__is_chat_request_under_maintenance" to "true",
            "home__is_chat_request_under_maintenance_strings" to
                """{"title":"Resting a while","description":"Back soon","success_cta":"Okay"}"""
        ))
        home.binding!!.chatDisabledView.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is SuccessDialog && dialog.isShowing)
        // J17: the shared dialog shows the title as its title and the message as its message.
        val content = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val views = DataBindingUtil.getBinding<SuccessDialogBaseBinding>(content)!!
        waitFor { views.micsTv.text.toString() == "Resting a while" && views.txtDescription.text.toString() == "Back soon" }
        assertEquals("Okay", views.actionButton.text.toString())
    }
}
