package com.calvavo.datastore.models.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing a server widget instance, encapsulating its display properties, metadata, and content.
 *
 * Its structure corresponds to the JSON data for a widget instance, containing unique identification,
 * display attributes, the target, channel information, and the meta, head, body and footer payloads.
 *
 * @property id Nullable server-assigned unique identifier for this widget instance.
 * @property targetId Nullable identifier of the target this widget refers to.
 * @property channelIds Nullable list of channel IDs this widget is associated with.
 * @property displayName The user-facing name of the widget.
 * @property iconUrl The URL of the widget's icon.
 * @property apiEndPoint Nullable API endpoint associated with the widget.
 * @property metaData Nullable [ServerWidgetDataMeta] containing the widget's metadata.
 * @property headData Nullable [ServerWidgetDataHead] containing the header content of the widget.
 * @property bodyData Nullable [ServerWidgetDataBody] containing the main content of the widget.
 * @property dataFooter Nullable [ServerWidgetDataFooter] containing the footer content of the widget.
 * @property createdAt Nullable timestamp (String) indicating when this widget instance was created.
 * @property publishedAt Nullable timestamp (String) indicating when this widget instance was published.
 * @property totalComments Nullable total number of comments associated with this widget instance.
 */
@Keep
data class ServerWidgetData(
    /** Server-assigned unique identifier for this widget instance. */
    @SerializedName("id")
    val id: String?,
    /** Identifier of the target this widget refers to. */
    @SerializedName("target")
    val targetId: String?,
    /** List of channel IDs this widget is associated with. */
    @SerializedName("channels")
    val channelIds: List<String>?,
    /** The user-facing name of the widget. */
    @SerializedName("display_name")
    val displayName: String,
    /** The URL of the widget's icon. */
    @SerializedName("icon")
    val iconUrl: String,
    /** API endpoint associated with the widget. */
    @SerializedName("api")
    val apiEndPoint: String?,
    /** Metadata of the widget. */
    @SerializedName("meta")
    val metaData: ServerWidgetDataMeta?,
    /** The header content of the widget. */
    @SerializedName("head")
    val headData: ServerWidgetDataHead?,
    /** The main content of the widget. */
    @SerializedName("body")
    val bodyData: ServerWidgetDataBody?,
    /** The footer content of the widget. */
    @SerializedName("footer")
    val dataFooter: ServerWidgetDataFooter?,
    /** Timestamp indicating when this widget instance was created. */
    @SerializedName("created_at")
    val createdAt: String?,
    /** Timestamp indicating when this widget instance was published. */
    @SerializedName("published_at")
    val publishedAt: String?,
    /** Total number of comments associated with this widget instance. */
    @SerializedName("total_comments")
    val totalComments: Int?
)
