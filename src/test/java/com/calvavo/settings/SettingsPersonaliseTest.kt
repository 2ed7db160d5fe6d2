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

/** The personalise row of settings leads to the mantra screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsPersonaliseTest {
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

    /**
     * Searches only the rows currently attached as children, so a row that has not been laid out
     * is not found. The nested `has` walks each row's view tree for a TextView whose text equals
     * the given text exactly. `first` throws NoSuchElementException when no row matches.
     */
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
    fun personaliseOpensTheMantraScreen() {
        val activity = signedInApp("device-settings-1")
        activity.open("jm://settings")
        val settings = activity.awaitDestination(R.id.settingsFragment) as SettingsFragment
        val list = settings.binding!!.recyclerView
        val personalise = activity.getString(R.string.item_personalize_app_title)
        // `rowShowing` sees only attached rows, so the list is scrolled to position 3 first to get
        // the personalise row bound.
        list.scrollToPosition(3)
        // `rowShowing` throws until the row exists, so `runCatching` turns each miss into false
        // and `awaitThat` keeps waiting.
        awaitThat { runCatching { list.rowShowing(personalise) }.isSuccess }
        list.rowShowing(personalise).performClick()
        activity.awaitDestination(R.id.mantraFragment)
    }
}
