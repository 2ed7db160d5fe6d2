package app.adapter.enums

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The dispatcher provider that the syncers, listeners and services take ([EnumAdapter]: Dispatchers.Default). */
@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    @Provides
    fun scalarAdapterProvider(): ScalarAdapterProvider = EnumAdapter()
}
