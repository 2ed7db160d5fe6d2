package com.calvavo.home

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding3.ActionSheetBinding
import app.databinding3.SuccessDialogBaseBinding
import app.fragments.BlacklistDialog
import app.fragments.SuccessDialog
import app.home.chatDisabledView
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.calvavo.onboarding.remoteConfigDefaults
import org.junit.Test
import org.junit.runner.RunWith
import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * While chat requests are under maintenance, the disabled request button explains it in a dialog
 * (the shared SuccessDialog, its title and message each in its own view); a blacklisted user is told so
 * in the BlacklistDialog, with the wording of the remote config defaults.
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
        // The shared dialog shows the title as its title and the message as its message.
        val content = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val views = DataBindingUtil.getBinding<SuccessDialogBaseBinding>(content)!!
        waitFor { views.micsTv.text.toString() == "Resting a while" && views.txtDescription.text.toString() == "Back soon" }
        assertEquals("Okay", views.actionButton.text.toString())
    }

    @Test
    fun blacklistedUserSeesTheDialogAndEachButtonDoesItsOwnAction() {
        // The server's record says blacklisted from the second sign-in on.
        signIn("flagged-device")
        backend.blacklist("flagged-device")
        signIn("flagged-device")
        remoteConfigDefaults(mapOf("home__is_chat_request_under_maintenance" to "false"))
        val home = openHome()
        waitFor { home.viewModel.currentState().isUserFlagged }
        home.binding!!.chatDisabledView.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is BlacklistDialog && dialog.isShowing)
        val content = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val views = DataBindingUtil.getBinding<ActionSheetBinding>(content)!!
        waitFor { views.footerText.text.toString() == "Home user blacklisted title" }
        assertEquals("Home user blacklisted desc", views.bodyText.text.toString())
        assertEquals("Mwarrior request rejected bottom query", views.hintText.text.toString())
        assertTrue(views.negativeButton.isShown && views.positiveButton.isShown)
        assertEquals("Home user blacklisted cta", views.negativeButton.text.toString())
        assertEquals("Home user blacklisted dismiss cta", views.positiveButton.text.toString())

        // The dismiss button writes to the team through Gmail.
        val activity = home.requireActivity()
        val gmail = Intent(Intent.ACTION_SEND).setPackage("com.google.android.gm")
        shadowOf(activity.packageManager).addResolveInfoForIntent(gmail,
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.google.android.gm"; name = "Compose" }
            })
        views.positiveButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.gm", mail.`package`)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("| Email us subject"))

        // The call to action opens the inspire tab.
        views.negativeButton.performClick()
        waitFor { home.childFragmentManager.findFragmentById(R.id.home_container) is InspireFragment }
    }
}
