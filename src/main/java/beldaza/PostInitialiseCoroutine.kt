package beldaza

import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the SDK is set up: a user the SDK still holds as logged in is taken as logged in.
 */
class PostInitialiseCoroutine(
    private val repository: BeldaZaRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (repository.isLoggedIn) {
            repository.stateFlow.value = BeldaZaState.UserLoggedIn
        }
    }
}
