package app.inspire

import app.network.Result
import app.result2.Fail
import app.result2.Outcome
import app.result2.Success

/**
 * A REST call's [Result] as the [Outcome] the inspire screens keep in their state.
 */
fun <T> Result<T>.toOutcome(): Outcome<T> = when (this) {
    is Result.Success -> Success(data)
    is Result.Failure -> Fail(exception)
}
