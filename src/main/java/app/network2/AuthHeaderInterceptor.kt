/*
 * OkHttp interceptor that copies each request and adds app version, cache and content-type
 * headers. When a user is stored, it also adds auth and identity headers before passing the
 * request on.
 */
package app.network2

import app.user2.UserProvider
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor @Inject constructor(
    private val appConfig: AppVersion,
    private val userProvider: UserProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val newRequestBuilder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a request that already has one of these names
        // ends up with two values.
        newRequestBuilder.addHeader("HTTP-APP-VERSION", appConfig.getVersionCode().toString())
        newRequestBuilder.addHeader("Cache-Control", "no-cache")
        newRequestBuilder.addHeader("Content-Type", "application/json")

        val authToken =
            userProvider.getUser()?.accessToken
        authToken?.let {
            newRequestBuilder.addHeader("Authorization", "Bearer $it")
        }

        // getUser is read a second time here, so the token and the id headers come from separate
        // calls.
        val user = userProvider.getUser()
        user?.let {
            newRequestBuilder.addHeader("user_id", it.userId)
            newRequestBuilder.addHeader("device_id", it.deviceId)
        }
        val finalRequest = newRequestBuilder.build()
        return chain.proceed(finalRequest)
    }
}
