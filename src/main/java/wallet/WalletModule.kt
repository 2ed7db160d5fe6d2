package wallet

import app.remoteconfig.RemoteConfigManager2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The wallet screens' bindings: the remote config their state reads its texts and amount options
 * from. (WalletRemote, AnalyticsTracker and AppEventsHandlerChannels are @Inject-constructed.)
 */
@Module
@InstallIn(SingletonComponent::class)
object WalletModule {

    @Provides
    fun walletRemoteConfig(manager: RemoteConfigManager2): RemoteConfigHolder = RemoteConfigHolder(manager)
}
