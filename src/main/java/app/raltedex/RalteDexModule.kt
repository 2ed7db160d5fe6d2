package app.raltedex

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The chat screen's timer, one per screen (its view model's). The app's resources come from
 * com.calvavo.home.HomeModule.
 */
@Module
@InstallIn(ViewModelComponent::class)
object RalteDexModule {

    @Provides
    fun chatTimer(): ChatTimer = ChatTimer()
}
