package inspire.post.detail

import analytics.inspire.RemoteConfigHolder
import app.remoteconfig.RemoteConfigManager2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the create-post screen injects beside the inspire module's bindings: its remote config. */
@Module
@InstallIn(SingletonComponent::class)
object InspirePostModule {

    @Provides
    fun inspireRemoteConfigHolder(manager: RemoteConfigManager2): RemoteConfigHolder = RemoteConfigHolder(manager)
}
