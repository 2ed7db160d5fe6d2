package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

/**
 * Neither id nor type is range-checked here; any Int is accepted.
 */
@Keep
data class ReportTag(
    @b_2("id")
    val id: Int,
    @b_2("text")
    val text: String,
    @b_2("type")
    val type: Int,
)
