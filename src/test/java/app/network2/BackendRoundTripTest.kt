package app.network2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.types.GenerateOtpInput
import app.graphql.GenerateOtpMutation
import app.graphql.GetNotificationSnoozeQuery
import app.network.Result as RestResult
import app.network3.executeApiCall
import app.ui.route.Result
import backend.BackendStandIn
import com.apollographql.apollo3.api.Optional
import com.calvavo.datastore.models.CreateOrLoginUserRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's REST and GraphQL clients against the backend stand-in, found through the one setting. */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start(0)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun restQueryAndMutationReachTheBackend() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = NetworkModule.okHttpClient()
        val api = NetworkModule.apiService(NetworkModule.retrofit(context, client))
        val apollo = NetworkModule.apolloClient(context, client)

        val user = executeApiCall { api.createOrLoginUser(CreateOrLoginUserRequest("device-rt")) }
        assertEquals("device-rt", (user as RestResult.Success).data.deviceId)

        val slots = ApiExecutor.execute { apollo.query(GetNotificationSnoozeQuery()).execute() }
        assertTrue((slots as Result.Success).data.allTimeslots!!.edges.isNotEmpty())

        val otp = ApiExecutor.execute {
            apollo.mutation(GenerateOtpMutation(GenerateOtpInput("+911234567890", Optional.Absent))).execute()
        }
        assertEquals("true", (otp as Result.Success).data.generateOtp!!.success)
    }
}
