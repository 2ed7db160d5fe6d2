package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import y9.b_2

/**
 * Every field is nullable, so an action may carry any subset.
 */
@Keep
data class ServerWidgetActions(
    @b_2("copy")
    val copy: String?,
    @b_2("action")
    val action: String?,
    @b_2("icon")
    val icon: String?,
    @b_2("payload")
    val payload: Payload?,
    @b_2("api")
    val api: String?,
)
