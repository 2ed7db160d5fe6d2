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
 * J10: a signed-in user with a verified phone opens the plans screen; the plans of the backend are
 * listed (best value preselected), a tap picks another, the CTA creates the order on the backend and
 * opens the checkout, whose stand-in answers unpaid: the order is marked FAILED and the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsScreenTest {
    private val backend = BackendStandIn()
    private val gson = Gson()

    @Before
    fun start() {
        backend.start(0)
        signIn("+919800000042")
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** The user as an earlier OTP login left it in the app's database. */
    private fun signIn(phone: String) {
        graphql("mutation { generateOtp(input: {phoneNumber: \"$phone\"}) { success } }")
        val otp = backend.lastOtp(phone)
        val data = graphql("mutation { verifyOtpAndCreateUser(input: {phoneNumber: \"$phone\", sentOtp: $otp, deviceId: \"pay-device\"}) " +
            "{ data { userId username deviceId createdAt tokens { accessToken refreshToken } contact { id phoneNumber verified } profile { id } } } }")
            .let { ((it["data"] as Map<*, *>)["verifyOtpAndCreateUser"] as Map<*, *>)["data"] as Map<*, *> }
        val tokens = data["tokens"] as Map<*, *>
        val contact = data["contact"] as Map<*, *>
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.databaseBuilder(context, CalvaVoDatabase::class.java, DatabaseModule.DATABASE_NAME).build()
        runBlocking {
            database.getMediaDao().insertUser(UserEntity(
                userId = data["userId"] as String, userName = data["username"] as String, isAdvisor = false,
                advisorStatus = "1", deviceId = data["deviceId"] as String, profileId = (data["profile"] as Map<*, *>)["id"] as String,
                profileDisplayPic = null, createdAt = data["createdAt"] as String, modifiedAt = null,
                accessToken = tokens["accessToken"] as String, refreshToken = tokens["refreshToken"] as String,
                userContactNumber = contact["phoneNumber"] as String, userContactId = contact["id"] as String,
                userContactVerified = contact["verified"] as Boolean, orgId = null, goodFeedbacksCount = 0))
        }
        database.close()
    }

    private fun graphql(query: String): Map<*, *> {
        val connection = URL(backend.baseUrl() + "graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(gson.toJson(mapOf("query" to query)).toByteArray()) }
        return gson.fromJson(connection.inputStream.bufferedReader().readText(), Map::class.java)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun planPickedIsOrderedAndUnpaidCheckoutIsShownFailed() {
        val link = Uri.parse("jm://payments?by_subscription_for=PREMIUM_CHAT_MINUTES&min_price=0&has_come_from_nudge=false")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SubscriptionsFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as SubscriptionsFragment
        val list = screen.binding!!.subscriptionList

        // The plan rows come first in the list (the heading section), one per plan; the user scrolls to each.
        fun plans() = (0 until screen.headingSection.itemCount).map { (screen.headingSection.getItem(it) as SubscriptionListItem).item as SubscriptionItem }
        fun row(position: Int): android.view.View {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun shownName(position: Int) = androidx.databinding.DataBindingUtil.getBinding<app.subscription.ui.SelectableItemBinding>(row(position))!!.labelView.text.toString()
        idleUntil { plans().size == 2 && screen.viewModel.currentState().user != null }
        assertEquals(listOf("Premium minutes 30", "Premium minutes 60"), plans().indices.map { shownName(it) })
        assertEquals("Premium minutes 60", screen.viewModel.currentState().selectedSubscription?.name)

        row(plans().indexOfFirst { it.name == "Premium minutes 30" }).performClick()
        idleUntil { screen.viewModel.currentState().selectedSubscription?.name == "Premium minutes 30" }

        screen.binding!!.actionButton.performClick()
        idleUntil { backend.lastOrderId() != null }
        idleUntil { screen.viewModel.currentState().createdOrder?.paymentStatus == PaymentStatus.FAILED }
        assertEquals(backend.lastOrderId(), screen.viewModel.currentState().createdOrder?.id)
        assertEquals(149, screen.viewModel.currentState().createdOrder?.amount)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast())
    }
}
