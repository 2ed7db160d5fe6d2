package app.inspire

import android.content.Context
import app.network.Result as RestResult
import app.network2.NetworkModule
import app.network3.executeApiCall
import com.calvavo.datastore.models.CreateOrLoginUserRequest
import com.calvavo.datastore.models.ServerUser

/** A user logged in at the backend stand-in and an InspireDataSource that calls it as that user. */
class InspireUser(val user: ServerUser, val dataSource: InspireDataSource)

/** Logs a new device in at the backend the app's settings point at, as the app's clients do. */
suspend fun loginInspireUser(context: Context, deviceId: String): InspireUser {
    val client = NetworkModule.okHttpClient()
    val api = NetworkModule.apiService(NetworkModule.retrofit(context, client))
    val user = (executeApiCall { api.createOrLoginUser(CreateOrLoginUserRequest(deviceId)) } as RestResult.Success).data
    val authed = client.newBuilder().addInterceptor {
        it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${user.accessToken}").build())
    }.build()
    val dataSource = InspireDataSource(
        NetworkModule.apiService(NetworkModule.retrofit(context, authed)),
        NetworkModule.apolloClient(context, authed),
        null
    )
    return InspireUser(user, dataSource)
}
