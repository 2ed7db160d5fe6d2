package com.calvavo.profile.mantra

import app.binding3.AbstractMantraBinding
import app.binding3.ThemeScreenBaseBinding
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.onboarding.idle
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import com.calvavo.profile.theme.BackgroundThemeFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mantra is picked from the suggestions and a background theme from the grid; each is
 * saved to the profile on the server and kept on the device, and the flow ends on home.
 */
@RunWith(RobolectricTestRunner::class)
class MantraThemeJobTest {
    /**
     * The backend is shared by both tests. Each test signs in with its own device id.
     */
    companion object {
        /** Started before the app: the app reads the backend address once, when it starts. */
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }


    @Test
    fun mantraAndThemeAreChosenAndSaved() {
        val activity = signedInApp("device-mantra-theme-1")
        activity.open("jm://mantra?isInEditMode=false")

        val mantra = activity.awaitDestination(R.id.mantraFragment) as MantraFragment
        val mantraBinding = mantra.binding as AbstractMantraBinding
        // More than one row must be shown, because the tap goes to the second row (index 1).
        awaitThat { mantraBinding.recyclerView.childCount > 1 }
        mantraBinding.recyclerView.getChildAt(1).performClick()
        // Lets the click's state update run before selectedMantra is read.
        idle()
        val picked = mantra.viewModel.currentState().selectedMantra
        assertNotNull(picked)
        // Moves on to the theme step, which is awaited next.
        mantraBinding.addButton.performClick()

        val theme = activity.awaitDestination(R.id.backgroundThemeFragment) as BackgroundThemeFragment
        val themeBinding = theme.binding as ThemeScreenBaseBinding
        awaitThat { themeBinding.recyclerView.childCount > 1 }
        themeBinding.recyclerView.getChildAt(1).performClick()
        idle()
        val chosenTheme = theme.viewModel.currentState().selectedTheme
        assertNotNull(chosenTheme)
        themeBinding.primaryButton.performClick()
        // The theme step's primary button ends the flow on home.
        activity.awaitDestination(R.id.navigation_dashboard)

        // Read back on the test thread through the repository. The chosen theme is matched by its
        // id.
        val user = runBlocking { theme.viewModel.themeRepository.getSelectedTheme() }
        assertEquals(chosenTheme!!.id, user!!.id)
        assertEquals(picked!!.mantra, runBlocking { mantra.viewModel.mantraRepository.getSelectedMantra() }!!.mantra)
    }

    /** A typed mantra replaces the suggestion that was picked, and is the one saved. */
    @Test
    fun typedMantraIsSavedInsteadOfTheSuggestion() {
        val activity = signedInApp("device-mantra-typed-1")
        activity.open("jm://mantra?isInEditMode=false")

        val mantra = activity.awaitDestination(R.id.mantraFragment) as MantraFragment
        val mantraBinding = mantra.binding as AbstractMantraBinding
        // The test waits for a suggestion to be preselected, so that the typing below visibly
        // clears it.
        awaitThat { mantra.viewModel.currentState().selectedMantra != null }
        mantraBinding.input.setText("Be here now.")
        idle()
        // Typed text replaces the picked suggestion, which leaves no suggestion selected.
        assertEquals(null, mantra.viewModel.currentState().selectedMantra)
        mantraBinding.addButton.performClick()

        activity.awaitDestination(R.id.backgroundThemeFragment)
        // Checked once the theme step shows, after the add tap has stored the typed text.
        assertEquals("Be here now.", runBlocking { mantra.viewModel.mantraRepository.getSelectedMantra() }!!.mantra)
    }
}
