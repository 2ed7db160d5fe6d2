/*
 * Checks the Retrofit ApiService from NetworkModule together with executeApiCall. A MockWebServer
 * is set as BackendUrl.PROPERTY before the service is built. One test checks the method, path and
 * body of the createOrLoginUser request and how the snake_case user JSON is parsed. Two more check
 * how error answers become a CalvaVoApiError inside Result.Failure, once with a server error body
 * and once with an empty one.
 */
package app.network3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.Result
import app.network2.ApiService
import app.network2.BackendUrl
import app.network2.NetworkModule
import com.calvavo.core.network.CalvaVoApiError
import com.calvavo.datastore.models.CreateOrLoginUserRequest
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
class RestClientTest {

    private val server = MockWebServer()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        server.start()
        System.setProperty(BackendUrl.PROPERTY, server.url("/").toString())
        val context = ApplicationProvider.getApplicationContext<Context>()
        api = NetworkModule.apiService(NetworkModule.retrofit(context, NetworkModule.okHttpClient()))
    }

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        server.shutdown()
    }

    @Test
    fun createOrLoginPostsToTheBackendAndParsesTheUser() = runBlocking {
        server.enqueue(MockResponse().setBody(USER_JSON))

        val result = executeApiCall { api.createOrLoginUser(CreateOrLoginUserRequest("device-1")) }

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The path includes its trailing slash, so a path without it fails this check.
        assertEquals("/api/v2/users/", request.path)
        assertTrue(request.body.readUtf8().contains("device-1"))
        val user = (result as Result.Success).data
        assertEquals("u1", user.userId)
        // In the answer JSON, "id" maps to userId and "access" maps to accessToken.
        assertEquals("tok", user.accessToken)
    }

    @Test
    fun errorBodyBecomesCalvaVoApiError() = runBlocking {
        // The error object's code and message become errorCode and errorMessage.
        server.enqueue(MockResponse().setResponseCode(400)
            .setBody("""{"error":{"code":"user_blocked","message":"Blocked"}}"""))

        val result = executeApiCall { api.getUser("u1") }

        val error = (result as Result.Failure).exception as CalvaVoApiError
        assertEquals("user_blocked", error.errorCode)
        assertEquals("Blocked", error.errorMessage)
    }

    @Test
    fun errorWithoutServerBodyKeepsStatusCode() = runBlocking {
        // With an empty body, errorCode falls back to the HTTP status as text ("500") and
        // errorMessage is an empty string.
        server.enqueue(MockResponse().setResponseCode(500).setBody(""))

        val result = executeApiCall { api.getUser("u1") }

        val error = (result as Result.Failure).exception as CalvaVoApiError
        assertEquals("500", error.errorCode)
        assertEquals("", error.errorMessage)
    }

    private companion object {
        /**
         * Holds the fields the user parser reads, with all three tag lists empty.
         */
        const val USER_JSON = """{"id":"u1","username":"calm","is_advisor":false,"device_id":"device-1",
            "profile":{"id":"p1","profession_tags":[],"user_tags":[],"advisor_tags":[]},
            "created_at":"2024-01-01","modified_at":"2024-01-01","access":"tok","refresh":"ref"}"""
    }
}
