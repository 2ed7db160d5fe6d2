package com.calvavo.datastore.models

import androidx.annotation.Keep
import y9.b_2

/**
 * deviceId is the only field and must be non-null.
 */
@Keep
data class CreateOrLoginUserRequest(
    @field:b_2("device_id")
    val deviceId: String
)
