/*
 * Sends four GraphQL operations through NetworkModule's Apollo client to a MockWebServer and
 * checks both directions. It checks the variables written in the request body and the data parsed
 * from a canned response, read through ApiExecutor's Result. setUp points the backend URL system
 * property at the mock server before the client is built, and tearDown clears it and shuts the
 * server. Each network test enqueues one response and takes one request. The last test serializes
 * variables with no network, to check that inputs are wrapped under input.
 */
package app.graphql

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.types.ChatStatus
import app.api.types.Country
import app.api.types.CreatePaymentOrderMutationInput
import app.api.types.Currency
import app.api.types.CaptureSoundCornerReactionMutationInput
import app.api.types.UpdateUserMutationInput
import app.api.types.VerifyOTPAndCreateUserMutationInput
import app.api.types.VerifyOTPMutationInput
import app.network2.ApiExecutor
import app.network2.BackendUrl
import app.network2.NetworkModule
import app.ui.route.Result
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.buildJsonString
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The operations whose response models and adapters were written under different names: each goes
 * through the app's client and ApiExecutor, and the parsed data is checked field by field.
 */
@RunWith(RobolectricTestRunner::class)
class OperationAdaptersTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server and response
     * queue.
     */
    private val server = MockWebServer()
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        server.start()
        // Set before apolloClient is called so the client built below is aimed at the mock server.
        System.setProperty(BackendUrl.PROPERTY, server.url("/").toString())
        val context = ApplicationProvider.getApplicationContext<Context>()
        client = NetworkModule.apolloClient(context, NetworkModule.okHttpClient())
    }

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        server.shutdown()
    }

    /**
     * Chat fields shared by the response, spliced in with $chatDetails. They have no surrounding
     * braces so they can sit inside a node object beside __typename and sessions.
     */
    private val chatDetails = """"createdAt":"2026-01-01T10:00:00Z","modifiedAt":"2026-01-01T10:05:00Z","id":"c1",
        "status":"ONGOING","tag":null,"user":{"id":"u1","userId":"11","username":"sky","profile":{"displayPic":null},
        "createdAt":"2025-01-01","isBlacklisted":false},"advisor":null,"userFeedback":null,
        "quota":{"daysLeft":2,"resetDate":null,"quotaLeft":3}"""

    /**
     * Session fields spliced the same way. type is left out here and added on the node itself.
     */
    private val sessionDetails = """"createdAt":"2026-01-01T10:00:00Z","modifiedAt":"2026-01-01T10:01:00Z","id":"s1",
        "status":"ONGOING","isPaid":false,"startTime":null,"endTime":null,"advisorResponse":null,"peerResponse":null,
        "extensionStatus":null,"extensionEnabled":false,"duration":15.0,"connectionId":null"""

    @Test
    fun userChatsReadChatAndSessionFragmentsFromTheSameObjects() = runBlocking {
        // Both the chat edges and the session edges end in a null item, to check that null list
        // entries survive parsing.
        server.enqueue(MockResponse().setBody("""{"data":{"getUserChats":{"edges":[
            {"node":{"__typename":"ChatType",$chatDetails,
              "sessions":{"edges":[{"node":{"__typename":"ChatSessionType",$sessionDetails,"type":"FREE"}},null]}}},
            null]}}}"""))

        val result = ApiExecutor.execute {
            client.query(GetUserChatsQuery(noOfSessions = Optional.Present(5))).execute()
        }

        // noOfSessions was passed as Optional.Present(5), so it must be written into the request
        // variables.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"noOfSessions\":5"))
        val edges = (result as Result.Success).data.getUserChats!!.edges
        val chat = edges[0]!!.node!!
        // The chat is read through its chatDetails fragment and the session through
        // chatSessionDetails. type is read from the session node itself, and all of it comes from
        // the same JSON objects.
        assertEquals("c1", chat.chatDetails.id)
        assertEquals(ChatStatus.ONGOING, chat.chatDetails.status)
        assertEquals("sky", chat.chatDetails.user!!.username)
        val session = chat.sessions!!.edges[0]!!.node!!
        assertEquals("FREE", session.type)
        assertEquals("s1", session.chatSessionDetails.id)
        assertNull(chat.sessions!!.edges[1])
        assertNull(edges[1])
    }

    @Test
    fun verifyOtpSendsTheInputAndReadsTheNewUser() = runBlocking {
        // A full new-user response with a null inside badgesEarned and nested tags and timeslots.
        // It checks nullable list items and nested object adapters.
        server.enqueue(MockResponse().setBody("""{"data":{"verifyOtpAndCreateUser":{"success":true,"message":null,
            "data":{"id":"r1","createdAt":"c","modifiedAt":"m","userId":"42","username":"sky","name":null,"deviceId":"d1",
              "linkedinUrl":null,"advisorType":null,"cohortType":null,"contact":{"id":"p1","phoneNumber":"+910000000000"},
              "tokens":{"accessToken":"acc","refreshToken":"ref"},
              "profile":{"id":"pr1","createdAt":"c","modifiedAt":"m","displayPic":null,"mantra":null,"badgesEarned":["b",null],
                "smilesSpread":3,"totalChats":1,"ageRangeTag":null,"educationTag":null,"professionTags":[],
                "userTags":[{"id":"t1","name":"calm","displayName":"Calm","platform":"ALL","tagType":null}],
                "advisorTags":null,"theme":null},
              "advisorStatus":"NONE",
              "preferences":{"flexibleOnWeekend":true,"flexibleForHighMatch":null,"notificationsLimit":2,"timezone":null,
                "notificationTimeslots":[{"name":"Morning","iconUrl":null,"start":"08:00","end":"11:00","id":"ts1","slotType":null}]},
              "goodFeedbacksCount":null}}}}"""))

        // username is not given, so it stays Absent, and the body is checked not to contain it.
        val input = VerifyOTPAndCreateUserMutationInput(phoneNumber = "+910000000000", sentOtp = 1234, deviceId = "d1")
        val result = ApiExecutor.execute { client.mutation(VerifyOtpAndCreateUserMutation(input)).execute() }

        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("\"phoneNumber\":\"+910000000000\""))
        assertFalse("an Absent username is left out", body.contains("\"username\""))
        val user = (result as Result.Success).data.verifyOtpAndCreateUser!!.data!!
        assertEquals("acc", user.tokens!!.accessToken)
        assertEquals("Calm", user.profile!!.userTags!![0]!!.displayName)
        // The null badge keeps its place in the parsed list.
        assertEquals(listOf("b", null), user.profile!!.badgesEarned)
        assertEquals("ts1", user.preferences!!.notificationTimeslots!![0]!!.id)
    }

    @Test
    fun createOrderWritesOnlyPresentOptionalsAndReadsTheOrder() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"createOrder":{"data":{"id":"o1","orderId":"order_1",
            "paymentId":"pay_1","amount":14900,"subscription":{"id":"p1","name":"Premium minutes 30","description":"d",
              "currency":"INR","country":"IN","subscriptionFor":"PREMIUM_CHAT_MINUTES","subscriptionType":"COMBO",
              "activationDate":"a","expiryDate":"e","durationInDays":null},
            "currency":"INR","country":"IN","extraDiscount":null,"coupon":null,"user":{"userId":"42"}}}}}"""))

        // coupon is Present and extraDiscount is not given, so only coupon should be written.
        val input = CreatePaymentOrderMutationInput(amount = 14900, subscription = "p1", coupon = Optional.Present("WELCOME10"),
            currency = "INR", country = "IN")
        val result = ApiExecutor.execute { client.mutation(CreateOrderMutation(input)).execute() }

        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("\"coupon\":\"WELCOME10\""))
        // The search drops the opening quote of the key so any spelling of the key before the
        // colon counts.
        assertFalse(body.contains("extraDiscount\":"))
        val order = (result as Result.Success).data.createOrder!!.data!!
        assertEquals("order_1", order.orderId)
        // The currency and country strings of the subscription are parsed into the Currency and
        // Country enums.
        assertEquals(Currency.INR, order.subscription.currency)
        assertEquals(Country.IN, order.subscription.country)
    }

    /** Input adapters that write only the fields are wrapped in an object by the operation (phone OTP, name, sound reaction). */
    @Test
    fun mutationInputsAreWrittenAsObjects() {
        // Each operation writes its variables inside an object opened here, as a request body
        // holds them, with no custom scalar adapters.
        val variables = listOf(
            VerifyOtpMutation(VerifyOTPMutationInput("9876543210", 1234, Optional.Absent)),
            UpdateUserMutation(UpdateUserMutationInput(username = Optional.Present("sky"))),
            CaptureSoundCornerReactionMutation(CaptureSoundCornerReactionMutationInput("sc1")),
        ).map { op -> buildJsonString { beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty); endObject() } }
        // The Absent third field of VerifyOTPMutationInput is left out, and each input sits under
        // the key input.
        assertEquals(listOf("""{"input":{"phoneNumber":"9876543210","sentOtp":1234}}""", """{"input":{"username":"sky"}}""",
            """{"input":{"id":"sc1"}}"""), variables)
    }
}
