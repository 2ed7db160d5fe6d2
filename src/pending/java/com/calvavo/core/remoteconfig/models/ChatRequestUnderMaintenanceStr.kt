package com.calvavo.core.remoteconfig.models

import androidx.annotation.Keep
import y9.b_2

@Keep
data class ChatRequestUnderMaintenanceStr(
    @b_2("title")
    val title: String,
    @b_2("description")
    val description: String,
    @b_2("success_cta")
    val successCta: String
)
