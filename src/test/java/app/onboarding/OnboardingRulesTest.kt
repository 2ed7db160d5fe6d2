/*
 * Exercises the derived flags isPhoneEntryReady and isOtpComplete on OnboardingViewState, and the
 * StripSpacesFromInputState reducer. The state is built with empty remote-config defaults. Each
 * check copies a single field so that its effect on a flag shows on its own.
 */
package app.onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigModule
import app.result2.Uninitialized
import app.ui.route.Result
import com.calvavo.onboarding.remoteConfigDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the contact and OTP screens rest on: when submit is allowed, and how the number is kept. */
@RunWith(RobolectricTestRunner::class)
class OnboardingRulesTest {

    private fun state(): OnboardingViewState {
        // The empty defaults are set before the remote config manager is created for the holder.
        remoteConfigDefaults(emptyMap())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val holder = RemoteConfigHolder(RemoteConfigModule.remoteConfigManager(context))
        return OnboardingViewState(holder, false, 0, null, null, null, Uninitialized,
            Result.Initialized(), Result.Initialized(), Result.Initialized(), null, false, false)
    }

    @Test
    fun phoneEntryNeedsTheBoxAFullNumberAndNoRequestRunning() {
        // The reducer removes the spaces from the typed number.
        val typed = StripSpacesFromInputState("+91 98765 43210").invoke(state())
        assertEquals("+919876543210", typed.phoneNumber)
        // A full number is not enough while the eighteen-plus box is unticked.
        assertFalse(typed.isPhoneEntryReady)
        val accepted = typed.copy(eighteenPlusAccepted = true)
        assertTrue(accepted.isPhoneEntryReady)
        // The same number two digits shorter fails.
        assertFalse(accepted.copy(phoneNumber = "+9198765432").isPhoneEntryReady)
        // A running OTP request blocks submit.
        assertFalse(accepted.copy(generateOTP = Result.Loading()).isPhoneEntryReady)
    }

    @Test
    fun otpNeedsFourCharactersWhileNothingIsLoading() {
        val s = state()
        assertFalse(s.copy(oneTimePassword = "123").isOtpComplete)
        // Exactly four characters pass; three do not.
        assertTrue(s.copy(oneTimePassword = "1234").isOtpComplete)
        assertFalse(s.copy(oneTimePassword = "1234", verifyOTPAndCreateUser = Result.Loading()).isOtpComplete)
    }
}
