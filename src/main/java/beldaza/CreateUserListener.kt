package beldaza

import app.network.Result
import com.beldetro.pro.core.BeldeTro
import com.beldetro.pro.exceptions.BeldeTroException
import com.beldetro.pro.models.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes user creation: a new account, or one that exists already, is a success; any other error fails.
 */
class CreateUserListener(
    private val repository: BeldaZaRepository,
    private val continuation: Continuation<Result<Unit>>
) : BeldeTro.CallbackListener<User>() {

    override fun onSuccess(user: User?) {
        continuation.resume(Result.Success(Unit))
    }

    override fun onError(error: BeldeTroException) {
        if (error.code == "ERR_UID_ALREADY_EXISTS") {
            continuation.resume(Result.Success(Unit))
        } else {
            continuation.resume(Result.Failure(error))
        }
    }
}
