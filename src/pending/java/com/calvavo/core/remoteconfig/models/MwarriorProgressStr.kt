package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Only counts 3, 2 and 1 have strings. Each key's numeric suffix matches its property's number,
 * for both steps and feedbacks.
 */
@Keep
data class MwarriorProgressStr(
    @b_2("steps_remaining_3")
    val stepsRemaining3: String,
    @b_2("steps_remaining_2")
    val stepsRemaining2: String,
    @b_2("steps_remaining_1")
    val stepsRemaining1: String,

    @b_2("feedbacks_remaining_3")
    val feedbacksRemaining3: String,
    @b_2("feedbacks_remaining_2")
    val feedbacksRemaining2: String,
    @b_2("feedbacks_remaining_1")
    val feedbacksRemaining1: String
)
