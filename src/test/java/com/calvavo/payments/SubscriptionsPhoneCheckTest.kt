package com.calvavo.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.payments.ui.SubscriptionListItem
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.datastore.database.CalvaVoDatabase
import com.calvavo.datastore.database.DatabaseModule
import com.calvavo.datastore.user.UserEntity
import com.calvavo.onboarding.OnboardingContactFragment
import com.calvavo.onboarding.OnboardingValidationFragment
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.idle
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payment.PaymentStatus
import payment.SubscriptionItem

/**
 * The phone check: without a verified phone the plans screen's CTA opens the contact screen (to
 * add and verify the phone) and orders nothing; once the phone is verified the app is back on the
 * plans, which stay, and the CTA orders.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsPhoneCheckTest {
    private val backend = BackendStandIn()
    private val fixture = PlansScreen(backend)

    @Before
    fun start() {
        backend.start(0)
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun withoutVerifiedPhoneTheCtaAsksForThePhoneAndReturnsToThePlans() {
        fixture.signIn(null)
        val screen = fixture.openPlans()
        val activity = screen.requireActivity() as MainActivity
        val navController = NavHostFragment.findNavController(screen)

        screen.binding!!.actionButton.performClick()
        val contact = activity.awaitDestination(R.id.onboardingContactFragment) as OnboardingContactFragment
        assertEquals(null, backend.lastOrderId())
        // The plans' request for the phone is one-shot: the contact screen is open, so it is no longer pending
        // (else the plans rebuilt on the way back could open the contact screen again).
        fixture.idleUntil { !screen.viewModel.currentState().shouldShowPhoneNumberUpdate }

        val phone = "+919800000047"
        contact.binding!!.phoneInput.setText(phone)
        if (!contact.binding!!.termsCheckBox.isChecked) contact.binding!!.termsTitleView.performClick()
        contact.binding!!.proceedButton.performClick()
        val validation = activity.awaitDestination(R.id.onboardingValidationFragment) as OnboardingValidationFragment
        fixture.idleUntil { backend.lastOtp(phone) != null }
        validation.binding!!.otpInput.setText(backend.lastOtp(phone)!!)
        validation.binding!!.submitButton.performClick()

        // Back on the plans with the phone verified: they stay, and the CTA now orders.
        assertTrue(activity.awaitDestination(R.id.subscriptionsFragment) === screen)
        fixture.idleUntil { screen.viewModel.currentState().user?.userContact?.verified == true }
        idle()
        assertEquals(R.id.subscriptionsFragment, navController.currentDestination?.id)
        screen.binding!!.actionButton.performClick()
        fixture.idleUntil { backend.lastOrderId() != null }
        assertEquals(R.id.subscriptionsFragment, navController.currentDestination?.id)
    }
}
