/*
 * Forms a tree of widgets: each has a type, an optional action, optional child widgets in items
 * and optional data.
 */
package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerWidget(
    @SerializedName("type")
    val type: String,
    @SerializedName("action")
    val action: String?,
    @SerializedName("items")
    val widgetItems: List<ServerWidget>?,
    @SerializedName("data")
    val widgetData: ServerWidgetData?,
)
