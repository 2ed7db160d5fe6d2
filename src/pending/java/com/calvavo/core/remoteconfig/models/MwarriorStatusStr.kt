package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Only the pending and accepted descriptions may be null; every title and the submitted and
 * rejected descriptions are declared non-null.
 */
@Keep
data class MwarriorStatusStr(
    @b_2("pending_title")
    val pendingTitle: String,
    @b_2("pending_description")
    val pendingDescription: String?,
    @b_2("accepted_title")
    val acceptedTitle: String,
    @b_2("accepted_description")
    val acceptedDescription: String?,
    @b_2("submitted_title")
    val submittedTitle: String,
    @b_2("submitted_description")
    val submittedDescription: String,
    @b_2("rejected_title")
    val rejectedTitle: String,
    @b_2("rejected_description")
    val rejectedDescription: String
)
