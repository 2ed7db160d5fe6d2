/*
 * Opens the profile tab for a signed-in device and works its controls, checking results through
 * the fragment's view model state and the views it shows. Each test signs in with its own device
 * id, so the records of one test do not show up in another while the backend lives for the whole
 * class. A typical test waits with awaitThat for the user to load, clicks a view, lets the looper
 * run with idle, and then reads state, toasts, started activities, or fragments by tag.
 */
package com.calvavo.home.profile

import app.binding.ProfileFieldsBindingBase
import app.binding.ProfileFormBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.content.Intent
import app.home.profile.ExpertBookingDialog
import app.home.profile.OrgIdBottomSheetFragment
import app.home.profile.UserAvatarBottomSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.profile.model.CurrencyType
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.onboarding.idle
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import com.calvavo.profile.signedInController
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wallet.SmileFixture

/** The profile tab shows the wallets and level, takes an organisation id, changes the avatar, shares the referral and books an expert session. */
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


    /**
     * Signs the device in, sends the profile link to the same activity, and returns the fragment
     * once the profileFragment destination is shown.
     */
    private fun openProfile(deviceId: String): ProfileFragment {
        val activity = signedInApp(deviceId)
        activity.open("jm://profile")
        return activity.awaitDestination(R.id.profileFragment) as ProfileFragment
    }

    @Test
    fun walletsAndProgressAreShown() {
        // Two peers each say they felt better after a chat with this user: two smiles spread.
        SmileFixture(backend).spreadSmile("device-profile-wallets-1", "peer-1-of-profile-wallets")
        // Same device both times, with two different peers, so the user ends with two good
        // feedbacks.
        SmileFixture(backend).spreadSmile("device-profile-wallets-1", "peer-2-of-profile-wallets")
        val profile = openProfile("device-profile-wallets-1")
        // Both the wallets and the user must be loaded before the state is read.
        awaitThat { profile.viewModel.currentState().let { it.walletsResource is Result.Success && it.user != null } }
        val state = profile.viewModel.currentState()
        assertNotNull(state.user)
        assertTrue(state.wallets!!.any { it.currencyType == CurrencyType.PREMIUM_MINUTES })
        // The range is inclusive: any percentage from 10 through 100 passes.
        assertTrue(state.progressPercent in 10..100)
        // The feedback card counts the two good feedbacks.
        val cards = (profile.binding as ProfileFormBinding).itemList
        // A lambda, so each call searches the list's current children for the first whose binding
        // is a ProfileFieldsBindingBase; rows rebound later are found again.
        val card = { (0 until cards.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(cards.getChildAt(it)) as? ProfileFieldsBindingBase } }
        // "2" matches the two smiles spread above.
        awaitThat { card()?.subtitleView?.text?.toString() == "2" }
        assertEquals("2", card()?.subtitleView?.text?.toString())
    }

    @Test
    fun organisationIdIsSaved() {
        val profile = openProfile("device-profile-org-1")
        val binding = profile.binding as ProfileFormBinding
        binding.inputField.setText("ORG-42")
        // In this form the avatarImage click is what submits the text typed into inputField.
        binding.avatarImage.performClick()
        // Either signal counts: the save result, or the user already reloaded with an organisation
        // id.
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
        val rows = list.adapter as com.xwray.groupie.GroupAdapter<*>
        // All four avatars show at once: the three-column grid has more than one row on screen.
        awaitThat { rows.itemCount > 3 && list.childCount == rows.itemCount }
        assertEquals(rows.itemCount, list.childCount)
        // The stand-in gives each new user one of its avatars in turn: pick one the user does not have.
        list.getChildAt((0 until rows.itemCount).first { (rows.getTopLevelGroup(it) as profile.UserAvatarItem).userAvatar.imageUrl != before }).performClick()
        awaitThat { profile.viewModel.currentState().user?.profile?.displayPic != before }
        assertNotEquals(before, profile.viewModel.currentState().user?.profile?.displayPic)
    }

    /** Recreated (rotation, process restore) with the avatar sheet on screen, the profile comes back without it. */
    @Test
    fun avatarSheetClosesWhenTheAppIsRecreated() {
        val profile = openProfile("device-profile-avatar-2")
        awaitThat { profile.viewModel.currentState().user != null }
        (profile.binding as ProfileFormBinding).contentLayout.performClick()
        awaitThat { profile.childFragmentManager.findFragmentByTag("userAvatarBottomSheet") != null }
        assertNotNull(profile.childFragmentManager.findFragmentByTag("userAvatarBottomSheet"))
        // The recreated activity is a new instance, so the profile fragment is looked up again on
        // it.
        signedInController.recreate()
        val again = signedInController.get().awaitDestination(R.id.profileFragment) as ProfileFragment
        idle()
        assertNull(again.childFragmentManager.findFragmentByTag("userAvatarBottomSheet"))
    }

    /** A blank organisation id is refused with its message and sends nothing. */
    @Test
    fun blankOrganisationIdIsRefused() {
        val profile = openProfile("device-profile-org-2")
        awaitThat { profile.viewModel.currentState().user != null }
        val binding = profile.binding as ProfileFormBinding
        // Only spaces count as blank.
        binding.inputField.setText("   ")
        binding.avatarImage.performClick()
        idle()
        assertEquals(profile.getString(R.string.organisation_id_empty_error), ShadowToast.getTextOfLatestToast())
        // orgId staying Loading shows that no request was made.
        assertTrue(profile.viewModel.currentState().orgId is Result.Loading)
        assertNull(profile.viewModel.currentState().user?.profile?.organizationId)
    }

    @Test
    fun referralIsSharedWithItsTextAndLink() {
        val profile = openProfile("device-profile-referral-1")
        awaitThat { profile.viewModel.currentState().user != null }
        idle()
        (profile.binding as ProfileFormBinding).trailingText.performClick()
        // The share goes out wrapped in a chooser, so the SEND intent is read from its
        // EXTRA_INTENT.
        val chooser = shadowOf(profile.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val config = FirebaseRemoteConfig.getInstance()
        // The shared text is the share content, a blank line, and then the app link, both read
        // from remote config.
        assertEquals(config.getString("referral_share_content") + "\n\n" + config.getString("referral_share_app_link"),
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun expertSessionIsBooked() {
        val profile = openProfile("device-profile-expert-1")
        awaitThat { profile.viewModel.currentState().user != null }
        (profile.binding as ProfileFormBinding).footerText.performClick()
        idle()
        // The sheet and the booking dialog are added to the profile's parent fragment manager, so
        // they are looked up there by tag.
        val sheet = profile.parentFragmentManager.findFragmentByTag("org_id_know_more") as OrgIdBottomSheetFragment
        sheet.requireView().findViewById<android.view.View>(R.id.book_btn).performClick()
        idle()
        val booking = profile.parentFragmentManager.findFragmentByTag("book_expert") as ExpertBookingDialog
        // The two inputs are filled with a topic text and a date-time text before submitting.
        booking.requireView().findViewById<android.widget.EditText>(R.id.email_input).setText("Feeling stuck at work")
        booking.requireView().findViewById<android.widget.EditText>(R.id.password_input).setText("2026-12-20 10:00")
        booking.requireView().findViewById<android.view.View>(R.id.submit_button).performClick()
        awaitThat { booking.viewModel.currentState().expertSessionResource is Result.Success }
        // On success the booking result carries the user's username.
        assertEquals(profile.viewModel.currentState().user!!.username,
            (booking.viewModel.currentState().expertSessionResource as Result.Success).data)
        idle()
        // After the booking succeeds the dialog is gone from the fragment manager.
        assertNull(profile.parentFragmentManager.findFragmentByTag("book_expert"))
    }
}
