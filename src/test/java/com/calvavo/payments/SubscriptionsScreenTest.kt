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
import com.razorpay.Checkout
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
 * A signed-in user with a verified phone opens the plans screen; the plans of the backend are
 * listed (best value preselected), a tap picks another, the CTA creates the order on the backend and
 * opens the checkout, whose stand-in answers unpaid: the order is marked FAILED and the screen says so.
 * Paid (the test's own calls), the order is PAID and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsScreenTest {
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
    fun planPickedIsOrderedAndUnpaidCheckoutIsShownFailed() {
        fixture.signIn("+919800000042")
        val screen = fixture.openPlans()
        val activity = screen.requireActivity()
        val list = screen.binding!!.subscriptionList

        // The plan rows come first in the list (the heading section), one per plan; the user scrolls to each.
        fun plans() = (0 until screen.headingSection.itemCount).map { (screen.headingSection.getItem(it) as SubscriptionListItem).item as SubscriptionItem }
        fun row(position: Int): android.view.View {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun shownName(position: Int) = androidx.databinding.DataBindingUtil.getBinding<app.subscription.ui.SelectableItemBinding>(row(position))!!.labelView.text.toString()
        assertEquals(listOf("Premium minutes 30", "Premium minutes 60"), plans().indices.map { shownName(it) })
        assertEquals("Premium minutes 60", screen.viewModel.currentState().selectedSubscription?.name)

        row(plans().indexOfFirst { it.name == "Premium minutes 30" }).performClick()
        fixture.idleUntil { screen.viewModel.currentState().selectedSubscription?.name == "Premium minutes 30" }

        screen.binding!!.actionButton.performClick()
        fixture.idleUntil { backend.lastOrderId() != null }
        fixture.idleUntil { screen.viewModel.currentState().createdOrder?.paymentStatus == PaymentStatus.FAILED }
        assertEquals(backend.lastOrderId(), screen.viewModel.currentState().createdOrder?.id)
        assertEquals(149, screen.viewModel.currentState().createdOrder?.amount)
        fixture.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast())
    }

    /** The paid branch: the checkout answers paid and the server took the money (the test's own calls); the screen says so and closes. */
    @Test
    fun paidCheckoutIsShownAndClosesTheScreen() {
        fixture.signIn("+919800000045")
        val screen = fixture.openPlans()
        val navController = NavHostFragment.findNavController(screen)
        backend.markNextOrderPaid()
        Checkout.answerPaidForTest("pay_screen", "signature_screen")

        screen.binding!!.actionButton.performClick()
        fixture.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.payment_successful), ShadowToast.getTextOfLatestToast())
        assertEquals(PaymentStatus.PAID, screen.viewModel.currentState().createdOrder?.paymentStatus)
        assertEquals("Premium minutes 60", screen.viewModel.currentState().selectedSubscription?.name)
        assertTrue(navController.currentDestination?.id != R.id.subscriptionsFragment)
    }
}
