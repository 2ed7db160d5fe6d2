package com.calvavo.home.profile

import app.binding.ProfileFormBinding
import app.home.profile.UserAvatarBottomSheet
import app.profile.model.CurrencyType
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.onboarding.idle
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J9-J11: the profile tab shows the wallets and level, takes an organisation id and changes the avatar. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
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


    private fun openProfile(deviceId: String): ProfileFragment {
        val activity = signedInApp(deviceId)
        activity.open("jm://profile")
        return activity.awaitDestination(R.id.profileFragment) as ProfileFragment
    }

    @Test
    fun walletsAndProgressAreShown() {
        val profile = openProfile("device-profile-wallets-1")
        awaitThat { profile.viewModel.currentState().walletsResource is Result.Success }
        val state = profile.viewModel.currentState()
        assertNotNull(state.user)
        assertTrue(state.wallets!!.any { it.currencyType == CurrencyType.PREMIUM_MINUTES })
        assertTrue(state.progressPercent in 10..100)
    }

    @Test
    fun organisationIdIsSaved() {
        val profile = openProfile("device-profile-org-1")
        val binding = profile.binding as ProfileFormBinding
        binding.inputField.setText("ORG-42")
        binding.avatarImage.performClick()
        awaitThat { profile.viewModel.currentState().orgId is Result.Success || profile.viewModel.currentState().user?.profile?.organizationId != null }
        idle()
        assertEquals("ORG-42", profile.viewModel.currentState().user?.profile?.organizationId)
    }

    @Test
    fun avatarIsPickedFromTheSheet() {
        val profile = openProfile("device-profile-avatar-1")
        awaitThat { profile.viewModel.currentState().user != null }
        val before = profile.viewModel.currentState().user!!.profile.displayPic
        (profile.binding as ProfileFormBinding).contentLayout.performClick()
        awaitThat { profile.childFragmentManager.findFragmentByTag("userAvatarBottomSheet") != null }
        val sheet = profile.childFragmentManager.findFragmentByTag("userAvatarBottomSheet") as UserAvatarBottomSheet
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.user_avatar_recycler_view)
        awaitThat { list.childCount > 1 }
        list.getChildAt(1).performClick()
        awaitThat { profile.viewModel.currentState().user?.profile?.displayPic != before }
        assertNotEquals(before, profile.viewModel.currentState().user?.profile?.displayPic)
    }

    /** A blank organisation id is refused with its message and sends nothing. */
    @Test
    fun blankOrganisationIdIsRefused() {
        val profile = openProfile("device-profile-org-2")
        awaitThat { profile.viewModel.currentState().user != null }
        val binding = profile.binding as ProfileFormBinding
        binding.inputField.setText("   ")
        binding.avatarImage.performClick()
        idle()
        assertEquals(profile.getString(R.string.organisation_id_empty_error), ShadowToast.getTextOfLatestToast())
        assertTrue(profile.viewModel.currentState().orgId is Result.Loading)
        assertNull(profile.viewModel.currentState().user?.profile?.organizationId)
    }
}
