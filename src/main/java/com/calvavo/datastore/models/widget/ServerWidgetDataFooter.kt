package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the footer of a server widget.
 *
 * This class contains the actions associated with the widget.
 *
 * @property actions List of actions associated with the widget.
 */
@Keep
data class ServerWidgetDataFooter(
    /**
     * List of actions associated with the widget.
     * It is optional and can be null.
     */
    @SerializedName("actions")
    val actions: List<ServerWidgetActions>?
)
