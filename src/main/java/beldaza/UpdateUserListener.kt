/*
 * Bridges the chat SDK's user-update callback to a suspended call by resuming the held
 * continuation with Success or Failure.
 */
package beldaza

import app.network.Result
import com.beldetro.pro.core.BeldeTro
import com.beldetro.pro.exceptions.BeldeTroException
import com.beldetro.pro.models.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a user update with its outcome.
 */
class UpdateUserListener(
    private val repository: BeldaZaRepository,
    private val continuation: Continuation<Result<Unit>>
) : BeldeTro.CallbackListener<User>() {

    override fun onSuccess(user: User?) {
        continuation.resume(Result.Success(Unit))
    }

    /**
     * Unlike CreateUserListener, no error code counts as success here: every error fails the
     * update.
     */
    override fun onError(error: BeldeTroException) {
        continuation.resume(Result.Failure(error))
    }
}
