/*
 * Checks how the Apollo client from NetworkModule and ApiExecutor.execute handle server answers. A
 * MockWebServer's address is set as the BackendUrl.PROPERTY system property before the client is
 * built. Each test enqueues one canned response, runs a query or mutation, and checks what reached
 * the server or the Result it became: parsed data on success, or a Failure carrying an ErrorStatus
 * and a parsed graphQlErrorResponse. tearDown clears the property so that later tests are not left
 * pointing at a shut-down server.
 */
package app.network2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.graphql.GetNotificationSnoozeQuery
import app.graphql.SubmitNPSScoreMutation
import app.ui.route.ErrorStatus
import app.ui.route.Result
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GraphQlClientTest {

    private val server = MockWebServer()
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        server.start()
        // Set before apolloClient is called on the next lines, so the client is built against the
        // mock server.
        System.setProperty(BackendUrl.PROPERTY, server.url("/").toString())
        val context = ApplicationProvider.getApplicationContext<Context>()
        client = NetworkModule.apolloClient(context, NetworkModule.okHttpClient())
    }

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        server.shutdown()
    }

    @Test
    fun queryReachesGraphqlEndpointAndParsesTimeslots() = runBlocking {
        // The second edge has a null node, which checks that a null entry inside the list parses
        // as null instead of failing.
        server.enqueue(MockResponse().setBody("""{"data":{"allTimeslots":{"edges":[
            {"node":{"id":"t1","name":"Morning","start":"08:00","end":"11:00","iconUrl":null}},
            {"node":null}]}}}"""))

        val result = ApiExecutor.execute { client.query(GetNotificationSnoozeQuery()).execute() }

        val request = server.takeRequest()
        // The client sends its operations to /graphql under the base URL.
        assertEquals("/graphql", request.path)
        // The request body carries the operation name.
        assertTrue(request.body.readUtf8().contains("getNotificationSnooze"))
        val edges = (result as Result.Success).data.allTimeslots!!.edges
        assertEquals("Morning", edges[0]!!.node!!.name)
        assertEquals(null, edges[1]!!.node)
    }

    @Test
    fun mutationSendsVariablesAndParsesRecord() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"submitNpsScore":{"npsRecord":
            {"id":"r1","user":{"id":"u1"},"score":9,"createdAt":"c","modifiedAt":"m"}}}}"""))

        val result = ApiExecutor.execute { client.mutation(SubmitNPSScoreMutation("e1", 9)).execute() }

        val body = server.takeRequest().body.readUtf8()
        // Variables travel in the JSON body, and the score is sent as a number rather than a
        // string.
        assertTrue(body.contains("\"eventId\":\"e1\""))
        assertTrue(body.contains("\"score\":9"))
        val record = (result as Result.Success).data.submitNpsScore!!.npsRecord!!
        assertEquals("u1", record.user!!.id)
        assertEquals(9, record.score)
    }

    @Test
    fun graphQlErrorBecomesServerErrorWithItsFields() = runBlocking {
        // The error message is itself a JSON string; execute parses it so that err_msg becomes
        // errorMsg and err_type becomes errorType.
        server.enqueue(MockResponse().setBody("""{"data":null,"errors":[{"message":
            "{\"err_msg\":\"Score out of range\",\"err_title\":\"Oops\",\"err_type\":\"dialog\"}"}]}"""))

        val result = ApiExecutor.execute { client.mutation(SubmitNPSScoreMutation("e1", 11)).execute() }

        val error = (result as Result.Failure).errorResponse
        // A GraphQL error arriving with the default 200 status maps to ErrorStatus.ServerError.
        assertEquals(ErrorStatus.ServerError, error.errorStatus)
        assertEquals("Score out of range", error.graphQlErrorResponse!!.errorMsg)
        assertEquals("dialog", error.graphQlErrorResponse!!.errorType)
    }

    @Test
    fun plainGraphQlErrorMessageIsKept() = runBlocking {
        // The message here is not JSON and there is no data field, so the message is kept
        // unchanged as errorMsg.
        server.enqueue(MockResponse().setBody("""{"errors":[{"message":"Not allowed"}]}"""))

        val result = ApiExecutor.execute { client.query(GetNotificationSnoozeQuery()).execute() }

        assertEquals("Not allowed", (result as Result.Failure).errorResponse.graphQlErrorResponse!!.errorMsg)
    }

    @Test
    fun httpErrorStatusBecomesFailure() = runBlocking {
        // There is no body, so the HTTP status alone decides the failure: 401 maps to
        // Unauthorized.
        server.enqueue(MockResponse().setResponseCode(401))

        val result = ApiExecutor.execute { client.query(GetNotificationSnoozeQuery()).execute() }

        assertEquals(ErrorStatus.Unauthorized, (result as Result.Failure).errorResponse.errorStatus)
    }
}
