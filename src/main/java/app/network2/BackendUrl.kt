package app.network2

import android.content.Context
import com.calvavo.R
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The one setting for the backend: the base address of the REST API, the GraphQL endpoint
 * (`<base>graphql`) and the chat server (its host). Read from the `backend_base_url` resource,
 * or from the system property [PROPERTY] when it is set.
 */
object BackendUrl {

    const val PROPERTY = "calvavo.backend.url"

    fun baseUrl(context: Context): String {
        val url = System.getProperty(PROPERTY) ?: context.getString(R.string.backend_base_url)
        return if (url.endsWith("/")) url else "$url/"
    }

    fun graphqlUrl(context: Context): String = baseUrl(context) + "graphql"

    fun chatHost(context: Context): String = baseUrl(context).toHttpUrl().host
}
