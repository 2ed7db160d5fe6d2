/*
 * Drives a subscription payment from plan to stored order status against a BackendStandIn. setUp
 * registers a user over plain HTTP to get an access token and builds an Apollo client that sends
 * that token as a bearer header. It then gives PaymentDataSource that client and the payment
 * repository of an in-memory database. bestValuePlan and order each run a data source flow to its
 * last value. checkout opens the checkout on HostActivity so its answer reaches
 * PaymentResultHandler, then waits for the stored order to leave CREATED. The steps must come in
 * this order: plan, order, arming the answer, then checkout.
 */
package app.payments

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network2.BackendUrl
import app.network2.NetworkModule
import app.ui.route.Result
import backend.BackendStandIn
import com.apollographql.apollo3.ApolloClient
import com.calvavo.datastore.database.CalvaVoDatabase
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.CreateOrderData
import payment.PaymentStatus
import payment.SubscriptionFor
import payment.SubscriptionItem

/**
 * The checkout's paid answer (armed by the test's own call) is recorded with the server, and
 * the order is marked PAID only when the server took the money: else FAILED. (The unpaid answer and
 * the paid one that the server took are driven from the screen in SubscriptionsScreenTest.)
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPaymentTest {
    private val backend = BackendStandIn()
    private lateinit var database: CalvaVoDatabase
    private lateinit var dataSource: PaymentDataSource

    /** The checkout's host: hands the answer to the app's payment result handler. */
    class HostActivity : Activity(), PaymentResultWithDataListener {
        /**
         * Assigned right after the activity is built and before the checkout opens, so it is set
         * before any callback can reach it.
         */
        lateinit var handler: PaymentResultHandler
        override fun onPaymentSuccess(paymentId: String?, data: PaymentData?) = handler.onPaymentSuccess(paymentId, data)
        override fun onPaymentError(code: Int, description: String?, data: PaymentData?) = handler.onPaymentError(code, description, data)
    }

    @Before
    fun setUp() {
        backend.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Registration runs after the backend has started and before the HTTP client is built,
        // because the token goes into that client's interceptor.
        val token = register()
        val http = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val client: ApolloClient = NetworkModule.apolloClient(context, http)
        // allowMainThreadQueries lets the runBlocking helpers use the database from the test
        // thread.
        database = Room.inMemoryDatabaseBuilder(context, CalvaVoDatabase::class.java).allowMainThreadQueries().build()
        dataSource = PaymentDataSource(client, database.getPaymentRepository())
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun register(): String {
        val connection = URL(backend.baseUrl() + "api/v2/users/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // Only the device id is sent; the answer's "access" field is read as the token.
        connection.outputStream.use { it.write("""{"device_id":"payments-test"}""".toByteArray()) }
        val user = Gson().fromJson(connection.inputStream.bufferedReader().readText(), Map::class.java)
        // The cast throws if "access" is missing or is not a string.
        return user["access"] as String
    }

    private fun bestValuePlan(): SubscriptionItem = runBlocking {
        // The loader's flow starts with Loading, and its last emission holds the plans; first
        // picks the one flagged bestValue and throws if there is none.
        val results = SubscriptionPlansByScreenLoader(dataSource, SubscriptionFor.PREMIUM_CHAT_MINUTES, null, null).toList()
        assertTrue(results.first() is Result.Loading)
        (results.last() as Result.Success).data.first { it.bestValue == true }
    }

    private fun order(plan: SubscriptionItem): payment.Order = runBlocking {
        // The amount goes through Float to Int, so any fraction is dropped: 499.5 becomes 499.
        val data = CreateOrderData(plan.amount.toFloat().toInt(), plan.currency, plan.id, plan.country)
        val results = dataSource.createSubscriptionOrder(data).toList()
        assertTrue(results.first() is Result.Loading)
        (results.last() as Result.Success).data
    }

    private fun checkout(order: payment.Order): PaymentStatus = runBlocking {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.handler = PaymentResultHandler(dataSource)
        val checkout = Checkout()
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID")
        // Only order_id and amount are passed as checkout options.
        checkout.open(activity, JSONObject().put("order_id", order.id).put("amount", order.amount))
        // Idling the main looper runs the main-thread work queued by the open before the wait
        // begins.
        shadowOf(Looper.getMainLooper()).idle()
        // Waits up to 10 seconds for the stored order's status to move off CREATED and returns the
        // first other status; if it never moves, withTimeout throws TimeoutCancellationException.
        withTimeout(10_000) {
            database.getPaymentRepository().observeOrder(order.id).filter { it.paymentStatus != PaymentStatus.CREATED }.first().paymentStatus!!
        }
    }

    @Test
    fun paymentNotCapturedByTheServerIsFailedEvenWhenCheckoutSaysPaid() {
        val order = order(bestValuePlan())
        // Arms a paid answer before the checkout opens; the expected FAILED shows that the server
        // did not take this payment even though the checkout reports it paid.
        Checkout.answerPaidForTest("pay_test", "signature_test")

        assertEquals(PaymentStatus.FAILED, checkout(order))
    }
}
