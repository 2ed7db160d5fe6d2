package com.calvavo.settings

import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.onboarding.shownText
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: the settings list shows its items, the version is shown, delete account asks first. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    companion object {
        // Started before the app is: the app reads the backend address once, at its start.
        private val backend = BackendStandIn()

        @JvmStatic
        @BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            backend.stop()
        }
    }

    private fun RecyclerView.rowShowing(text: String) =
        (0 until childCount).map { getChildAt(it) }.first { row ->
            fun has(v: android.view.View): Boolean = when (v) {
                is android.widget.TextView -> v.text.toString() == text
                is android.view.ViewGroup -> (0 until v.childCount).any { has(v.getChildAt(it)) }
                else -> false
            }
            has(row)
        }

    @Test
    fun versionIsShownAndDeleteAccountAsksForConfirmation() {
        val activity = signedInApp("device-settings-2")
        activity.open("jm://settings")
        val settings = activity.awaitDestination(R.id.settingsFragment) as SettingsFragment
        val list = settings.binding!!.recyclerView
        awaitThat { (list.adapter?.itemCount ?: 0) > 10 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitThat { activity.shownText("v2.2.6") }
        assertTrue(activity.shownText("v2.2.6"))
        assertEquals("v2.2.6", settings.viewModel.currentState().versionDetails)

        val delete = activity.getString(R.string.item_delete_account_title)
        list.scrollToPosition(7)
        awaitThat { runCatching { list.rowShowing(delete) }.isSuccess }
        list.rowShowing(delete).performClick()
        assertTrue(activity.shownText(activity.getString(R.string.dialog_title_delete_account)))
    }
}
