package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import y9.b_2

/**
 * Items are ServerWidget themselves, so widgets nest; items and data may be null.
 */
@Keep
data class ServerWidget(
    @b_2("type")
    val type: String,
    @b_2("action")
    val action: String?,
    @b_2("items")
    val widgetItems: List<ServerWidget>?,
    @b_2("data")
    val widgetData: ServerWidgetData?,
)
