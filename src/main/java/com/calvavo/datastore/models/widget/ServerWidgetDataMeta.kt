package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the metadata of the server widget.
 *
 * This class contains the metadata associated with the widget, such as its
 * identifier and associated channels.
 *
 * @property id Identifier of the widget.
 * @property channels List of optional channels associated with the widget.
 */
@Keep
data class ServerWidgetDataMeta(
    /**
     * Identifier of the widget.
     * It is optional and can be null.
     */
    @SerializedName("id")
    val id: String?,
    /**
     * List of channels associated with the widget.
     * It is optional and can be null if there are no associated channels.
     */
    @SerializedName("channels")
    val channels: List<String>?
)
