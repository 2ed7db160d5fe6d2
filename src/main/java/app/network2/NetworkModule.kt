/*
 * Builds the app-wide HTTP stack as Hilt singletons. One OkHttpClient carries every contributed
 * interceptor and both 30-second timeouts. The Retrofit instance (and the ApiService created from
 * it) and the Apollo GraphQL client all share that client. The backend addresses come from
 * BackendUrl, read with the application context.
 */
package app.network2

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Each interceptor in the injected set is added in the set's iteration order, so auth headers
     * reach REST and GraphQL calls alike.
     */
    @Provides
    @Singleton
    fun okHttpClient(interceptors: Set<@JvmSuppressWildcards Interceptor> = emptySet()): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()

    /**
     * Responses are parsed by a plain Gson instance, with no custom adapters.
     */
    @Provides
    @Singleton
    fun retrofit(@ApplicationContext context: Context, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(BackendUrl.baseUrl(context))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

    @Provides
    @Singleton
    fun apiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Uses the same OkHttpClient as Retrofit, so GraphQL calls get the same interceptors and
     * timeouts.
     */
    @Provides
    @Singleton
    fun apolloClient(@ApplicationContext context: Context, client: OkHttpClient): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(BackendUrl.graphqlUrl(context))
            .okHttpClient(client)
            .build()
}

/**
 * The interceptors of the OkHttp client: none until a module adds one with `@IntoSet` (the auth
 * headers, app.network2.AuthHeaderModule).
 */
@Module
@InstallIn(SingletonComponent::class)
interface InterceptorsModule {

    /**
     * Declares the set even when no module contributes to it, so okHttpClient can always be
     * resolved.
     */
    @Multibinds
    fun interceptors(): Set<Interceptor>
}
