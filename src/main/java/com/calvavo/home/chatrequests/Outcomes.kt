package com.calvavo.home.chatrequests

import app.network.Result
import app.result2.Fail
import app.result2.Outcome
import app.result2.Success

/** A REST result as the outcome a view state holds. */
fun <T> Result<T>.toOutcome(): Outcome<T> = when (this) {
    is Result.Success -> Success(data)
    is Result.Failure -> Fail(exception)
}
