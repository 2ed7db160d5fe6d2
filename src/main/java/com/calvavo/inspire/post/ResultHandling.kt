package com.calvavo.inspire.post

import app.ui.route.Result

/**
 * Calls the branch for this result: [onLoading] while loading, [onSuccess] with data,
 * [onFailure] on an error; nothing for a result not started (or none).
 */
fun Result<*>?.handleResult(onLoading: () -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit) {
    when (this) {
        is Result.Loading -> onLoading()
        is Result.Success -> onSuccess()
        is Result.Failure -> onFailure()
        else -> Unit
    }
}
