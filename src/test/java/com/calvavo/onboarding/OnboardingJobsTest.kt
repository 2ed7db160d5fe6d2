package com.calvavo.onboarding

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
