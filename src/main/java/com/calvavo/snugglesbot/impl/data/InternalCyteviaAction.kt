/*
 * Internal outcome: either NoOp, meaning nothing to do, or a wrapped CyteviaResponse to handle.
 */
package com.calvavo.snugglesbot.impl.data

import androidx.annotation.Keep

import cytevia.CyteviaResponse

@Keep
sealed class InternalCyteviaAction {
    object NoOp : InternalCyteviaAction()
    class ResponseAction(val response: CyteviaResponse) : InternalCyteviaAction()
}
