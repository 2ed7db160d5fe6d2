package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import y9.JsonNameAnnotation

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
    @JsonNameAnnotation("title")
    val title: String?,

    /**
     * User associated with the widget.
     */
    @JsonNameAnnotation("user")
    val user: ServerDataHeadUser,

    /**
     * List of channels associated with the widget.
     */
    @JsonNameAnnotation("channels")
    val channels: List<ServerChannels>,

    /**
     * List of optional actions for the widget.
     * This value is optional and may be null if there are no associated actions.
     */
    @JsonNameAnnotation("actions")
    val actions: List<ServerWidgetActions>?,

    /**
     * Optional top strip of the widget.
     * It is optional and may be null if not provided.
     */
    @JsonNameAnnotation("top_strip")
    val topStrip: ServerDataHeadTopStrip?,

    /**
     * Current status of the widget.
     * This value is optional and may be null if not provided.
     */
    @JsonNameAnnotation("status")
    val status: String?,
)
