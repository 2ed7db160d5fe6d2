package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the header of a server widget.
 *
 * This class contains the information needed for the header of a widget.
 * It includes user data, channels, title, status, and optional actions, along with a top strip section.
 *
 * @property title Title of the widget (optional).
 * @property user User associated with the widget.
 * @property channels List of channels associated with the widget.
 * @property actions List of optional actions for the widget.
 * @property topStrip Optional top strip of the widget.
 * @property status Current status of the widget (optional).
 */
@Keep
data class ServerWidgetDataHead(
    /**
     * Title of the widget.
     * This value is optional and may be null.
     */
    @SerializedName("title")
    val title: String?,

    /**
     * User associated with the widget.
     */
    @SerializedName("user")
    val user: ServerDataHeadUser,

    /**
     * List of channels associated with the widget.
     */
    @SerializedName("channels")
    val channels: List<ServerChannels>,

    /**
     * List of optional actions for the widget.
     * This value is optional and may be null if there are no associated actions.
     */
    @SerializedName("actions")
    val actions: List<ServerWidgetActions>?,

    /**
     * Optional top strip of the widget.
     * It is optional and may be null if not provided.
     */
    @SerializedName("top_strip")
    val topStrip: ServerDataHeadTopStrip?,

    /**
     * Current status of the widget.
     * This value is optional and may be null if not provided.
     */
    @SerializedName("status")
    val status: String?,
)
