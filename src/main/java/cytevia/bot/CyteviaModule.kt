package cytevia.bot

import cytevia.CyteviaEventSource
import cytevia.CyteviaRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The bot serves both the bot screen and home's event collector. */
@Module
@InstallIn(SingletonComponent::class)
interface CyteviaModule {
    @Binds
    fun cyteviaRepository(bot: CyteviaBot): CyteviaRepository

    @Binds
    fun cyteviaEventSource(bot: CyteviaBot): CyteviaEventSource
}
