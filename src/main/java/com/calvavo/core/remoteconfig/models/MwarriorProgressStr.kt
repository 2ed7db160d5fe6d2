/*
 * Holds six strings for remaining counts from 3 down to 1, in two sets: steps and feedbacks.
 */
package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The count is part of each key, as in steps_remaining_2, so no field covers 0 or any count above
 * 3.
 */
@Keep
data class MwarriorProgressStr(
    @SerializedName("steps_remaining_3")
    val stepsRemaining3: String,
    @SerializedName("steps_remaining_2")
    val stepsRemaining2: String,
    @SerializedName("steps_remaining_1")
    val stepsRemaining1: String,

    @SerializedName("feedbacks_remaining_3")
    val feedbacksRemaining3: String,
    @SerializedName("feedbacks_remaining_2")
    val feedbacksRemaining2: String,
    @SerializedName("feedbacks_remaining_1")
    val feedbacksRemaining1: String
)
