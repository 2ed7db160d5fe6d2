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
 * J10, the phone check: without a verified phone the plans screen's CTA opens the contact screen (to
 * add and verify the phone) and orders nothing.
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
    fun withoutVerifiedPhoneTheCtaAsksForThePhone() {
        fixture.signIn(null)
        val screen = fixture.openPlans()

        screen.binding!!.actionButton.performClick()
        fixture.idleUntil { NavHostFragment.findNavController(screen).currentDestination?.id == R.id.onboardingContactFragment }
        assertEquals(null, backend.lastOrderId())
    }
}
