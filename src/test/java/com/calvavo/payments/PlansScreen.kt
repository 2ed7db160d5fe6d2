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
 * The plans screen as a user reaches it, against the backend stand-in: a signed-in user (stored as an
 * earlier login leaves it) opens jm://payments for premium chat minutes.
 */
class PlansScreen(private val backend: BackendStandIn) {
    private val gson = Gson()

    /**
     * The user as an earlier login left it in the app's database: by OTP (a verified phone) when [phone]
     * is given, else by device id (no phone).
     */
    fun signIn(phone: String?) {
        val user: Map<*, *>
        if (phone != null) {
            graphql("mutation { generateOtp(input: {phoneNumber: \"$phone\"}) { success } }")
            val otp = backend.lastOtp(phone)
            val data = graphql("mutation { verifyOtpAndCreateUser(input: {phoneNumber: \"$phone\", sentOtp: $otp, deviceId: \"pay-device\"}) " +
                "{ data { userId username deviceId createdAt tokens { accessToken refreshToken } contact { id phoneNumber verified } profile { id } } } }")
                .let { ((it["data"] as Map<*, *>)["verifyOtpAndCreateUser"] as Map<*, *>)["data"] as Map<*, *> }
            val tokens = data["tokens"] as Map<*, *>
            val contact = data["contact"] as Map<*, *>
            // Renames the GraphQL fields to the REST keys, e.g. userId becomes id and
            // tokens.accessToken becomes access, so the code after the branch reads one shape.
            user = mapOf("id" to data["userId"], "username" to data["username"], "device_id" to data["deviceId"],
                "profile" to data["profile"], "created_at" to data["createdAt"], "access" to tokens["accessToken"],
                "refresh" to tokens["refreshToken"], "user_contact" to mapOf("id" to contact["id"],
                    "phone_number" to contact["phoneNumber"], "verified" to contact["verified"]))
        } else {
            // The device-id reply is used as it comes and may have no user_contact.
            user = post("api/v2/users/", mapOf("device_id" to "pay-device"))
        }
        // Null for a user with no contact; the entity's three contact fields are then null.
        val contact = user["user_contact"] as Map<*, *>?
        val context = ApplicationProvider.getApplicationContext<Context>()
        // DatabaseModule.DATABASE_NAME makes the row land in the file the app opens; the
        // connection is closed after the insert.
        val database = Room.databaseBuilder(context, CalvaVoDatabase::class.java, DatabaseModule.DATABASE_NAME).build()
        runBlocking {
            // A required key that is missing or of another type makes its cast throw; isAdvisor,
            // advisorStatus and goodFeedbacksCount are fixed values.
            database.getUserDao().insertUser(UserEntity(
                userId = user["id"] as String, userName = user["username"] as String, isAdvisor = false,
                advisorStatus = "1", deviceId = user["device_id"] as String, profileId = (user["profile"] as Map<*, *>)["id"] as String,
                profileDisplayPic = null, createdAt = user["created_at"] as String, modifiedAt = null,
                accessToken = user["access"] as String, refreshToken = user["refresh"] as String,
                userContactNumber = contact?.get("phone_number") as String?, userContactId = contact?.get("id") as String?,
                userContactVerified = contact?.get("verified") as Boolean?, orgId = null, goodFeedbacksCount = 0))
        }
        database.close()
    }

    private fun graphql(query: String): Map<*, *> = post("graphql", mapOf("query" to query))

    /**
     * Sends body as JSON and parses the reply into a map, where Gson gives JSON numbers as Double.
     */
    private fun post(path: String, body: Map<String, Any>): Map<*, *> {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
        return gson.fromJson(connection.inputStream.bufferedReader().readText(), Map::class.java)
    }

    /**
     * Polls for up to 15 s of real time, advancing the main looper 100 ms a turn and sleeping 20
     * ms so background work can run; fails the test if condition still does not hold.
     */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    fun openPlans(): SubscriptionsFragment {
        // Asks for the plans for PREMIUM_CHAT_MINUTES with a minimum price of 0.
        val link = Uri.parse("jm://payments?by_subscription_for=PREMIUM_CHAT_MINUTES&min_price=0&has_come_from_nudge=false")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SubscriptionsFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as SubscriptionsFragment
        // The screen counts as loaded once its heading section has two items and the view model
        // holds a user.
        idleUntil { screen.headingSection.itemCount == 2 && screen.viewModel.currentState().user != null }
        return screen
    }
}
