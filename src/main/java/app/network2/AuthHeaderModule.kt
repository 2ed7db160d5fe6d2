package app.network2

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import okhttp3.Interceptor

/** Puts [AuthHeaderInterceptor] among the interceptors of the app's one OkHttp client (REST and GraphQL). */
@Module
@InstallIn(SingletonComponent::class)
interface AuthHeaderModule {

    @Binds
    @IntoSet
    fun authHeaderInterceptor(interceptor: AuthHeaderInterceptor): Interceptor
}
