package com.calvavo.onboarding

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The first run as a user goes through it, from MainActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    companion object {
        // Started before the app is: the app reads the backend address once, at its start.
        private val backend = BackendStandIn()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    @Before
    fun setDeviceId() {
        // A device has its ANDROID_ID; Robolectric's has none until one is set.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-onboarding-1")
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Phone login off: intro, disclaimer (the unchecked 18+ box stops the user), account by device id, home. */
    @Test
    fun withoutPhoneLoginAccountIsCreatedByDeviceIdAndHomeOpens() {
        remoteConfigDefaults(mapOf("onboarding__is_phone_number_login_enabled" to false))
        val activity = launch()
        val intro = activity.awaitDestination(R.id.onboardingIntroFragment) as OnboardingIntroFragment
        intro.binding!!.messageView.performClick()

        val disclaimer = activity.awaitDestination(R.id.onboardingDisclaimerFragment) as OnboardingDisclaimerFragment
        disclaimer.binding!!.continueButton.performClick()
        awaitThat { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.app_18_years_unchecked_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.onboardingDisclaimerFragment, disclaimer.findNavControllerId())

        disclaimer.binding!!.layoutContainer.performClick()
        assertTrue(disclaimer.binding!!.acceptCheckBox.isChecked)
        disclaimer.binding!!.continueButton.performClick()

        activity.awaitDestination(R.id.navigation_dashboard)
        assertTrue(disclaimer.viewModel.repository.getUserIdBlocking() != null)
    }

    /** Phone login on: contact, OTP generated, a wrong OTP shows its error, the right one creates the user. */
    @Test
    fun withPhoneLoginOtpIsVerifiedAndUserCreated() {
        remoteConfigDefaults(mapOf("onboarding__is_phone_number_login_enabled" to true))
        val activity = launch()
        val intro = activity.awaitDestination(R.id.onboardingIntroFragment) as OnboardingIntroFragment
        intro.binding!!.messageView.performClick()

        val phone = "+919876543210"
        val contact = activity.awaitDestination(R.id.onboardingContactFragment) as OnboardingContactFragment
        contact.binding!!.phoneInput.setText(phone)
        contact.binding!!.termsTitleView.performClick()
        assertTrue(contact.binding!!.termsCheckBox.isChecked)
        contact.binding!!.proceedButton.performClick()

        val validation = activity.awaitDestination(R.id.onboardingValidationFragment) as OnboardingValidationFragment
        awaitThat { backend.lastOtp(phone) != null }
        val otp = backend.lastOtp(phone)!!
        val wrong = if (otp == "1000") "1001" else "1000"
        validation.binding!!.otpInput.setText(wrong)
        validation.binding!!.submitButton.performClick()
        awaitThat { activity.shownText("Invalid OTP") }
        assertTrue(activity.shownText("Invalid OTP"))
        assertEquals(R.id.onboardingValidationFragment, validation.findNavControllerId())

        validation.binding!!.otpInput.setText(otp)
        validation.binding!!.submitButton.performClick()
        val disclaimer = activity.awaitDestination(R.id.onboardingDisclaimerFragment) as OnboardingDisclaimerFragment
        assertTrue(disclaimer.viewModel.repository.getUserIdBlocking() != null)
        disclaimer.binding!!.continueButton.performClick()
        activity.awaitDestination(R.id.navigation_dashboard)
    }

    /** A stored user is routed home at the next start; a new one was routed to the intro above. */
    @Test
    fun splashRoutesStoredUserHome() {
        remoteConfigDefaults(mapOf("onboarding__is_phone_number_login_enabled" to false))
        val first = launch()
        val intro = first.awaitDestination(R.id.onboardingIntroFragment) as OnboardingIntroFragment
        intro.binding!!.messageView.performClick()
        val disclaimer = first.awaitDestination(R.id.onboardingDisclaimerFragment) as OnboardingDisclaimerFragment
        disclaimer.binding!!.layoutContainer.performClick()
        disclaimer.binding!!.continueButton.performClick()
        first.awaitDestination(R.id.navigation_dashboard)
        first.finish()

        // The splash may have routed already when the activity is back: only where it lands is checked.
        launch().awaitDestination(R.id.navigation_dashboard)
    }

    /** Touches the middle of [view] as a finger would, through its window; the view must be shown whole on screen. */
    private fun tap(view: View) {
        assertOnScreen(view, try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.toString() })
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** [view] lies whole on the screen with a size, above [bar] when one is given. */
    private fun assertOnScreen(view: View, name: String, bar: View? = null) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val barTop = bar?.let { IntArray(2).also { b -> it.getLocationInWindow(b) }[1] } ?: view.rootView.height
        assertTrue("$name is 0 px (${view.width}x${view.height})", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$name is off the screen or under the bar at ${at.toList()}", at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= view.rootView.width && at[1] + view.height <= barTop)
    }

    /** A new user's way in on a 360 x 740 dp phone, by touch only: each control touched is on screen and answers. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun aNewUserGoesInAndThroughTheTabsByTouch() {
        remoteConfigDefaults(mapOf("onboarding__is_phone_number_login_enabled" to false))
        val activity = launch()

        val intro = activity.awaitDestination(R.id.onboardingIntroFragment) as OnboardingIntroFragment
        tap(intro.binding!!.messageView)

        val disclaimer = activity.awaitDestination(R.id.onboardingDisclaimerFragment) as OnboardingDisclaimerFragment
        tap(disclaimer.binding!!.layoutContainer)
        assertTrue(disclaimer.binding!!.acceptCheckBox.isChecked)
        tap(disclaimer.binding!!.continueButton)

        // Home opens the chat request once for a new user; its button closes it.
        val home = activity.awaitDestination(R.id.navigation_dashboard) as HomeFragment
        val requests = { home.childFragmentManager.findFragmentById(R.id.chat_request_container) }
        awaitThat { requests()?.view?.isShown == true }
        val nav = home.binding!!.bottomNav
        assertOnScreen(requests()!!.requireView(), "the chat request", nav)
        tap(home.binding!!.chatRequestFab)
        awaitThat { requests() == null }
        assertTrue("the chat request button did not close it", requests() == null)

        val tabs = { home.childFragmentManager.findFragmentById(R.id.home_container) }
        for (tab in listOf(R.id.menu_bottom_nav_chats, R.id.menu_bottom_nav_inspire, R.id.menu_bottom_nav_corners,
            R.id.menu_bottom_nav_profile)) {
            val before = tabs()
            tap(nav.findViewById(tab))
            awaitThat { tabs() !== before && tabs()?.view?.isShown == true }
            assertTrue(nav.selectedItemId == tab)
            assertOnScreen(tabs()!!.requireView(), activity.resources.getResourceEntryName(tab), nav)
        }
        tap(tabs()!!.requireView().findViewById(R.id.iv_setting))
        activity.awaitDestination(R.id.settingsFragment)
    }
}
