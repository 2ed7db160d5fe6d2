package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the body of a server widget.
 *
 * This class contains the main content of the widget.
 *
 * @property title Title of the widget.
 * @property content Textual content of the widget.
 * @property mediaList List of media URLs associated with the widget, if any.
 */
@Keep
data class ServerWidgetDataBody(
    /**
     * Title of the widget.
     */
    @SerializedName("title")
    val title: String,
    /**
     * Content of the widget.
     * Text that provides the main message of the widget.
     */
    @SerializedName("content")
    val content: String,
    /**
     * List of media URLs associated with the widget, if any.
     * It is optional and can be null if there is no media.
     */
    @SerializedName("media")
    val mediaList: List<String>?
)
