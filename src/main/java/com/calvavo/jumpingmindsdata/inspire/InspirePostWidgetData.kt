/*
 * Models one post in the Inspire feed as an InspireEntry with header, body, footer, timestamps,
 * paging endpoints, a selection flag and an optional comment count. Several fields are var, so
 * deepCopy gives callers a detached instance to change.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep
import com.google.gson.Gson
import inspire.InspireEntry
import java.time.Instant

@Keep
data class InspirePostWidgetData(
    override val id: String?,
    override var apiEndpoint: String? = null,
    override var nextPageEndpoint: String? = null,
    override val header: Header?,
    override val body: Body,
    override val footer: Footer? = null,
    override var isSelected: Boolean,
    override val createdAt: Instant? = null,
    override val publishedAt: Instant? = null,
    //-------- API fields for post data only -------
    var totalCommentsCount: Int? = null
) : InspireEntry() {
    /**
     * Round-trips through Gson JSON, so nested header, body and footer objects are rebuilt as new
     * instances rather than shared.
     */
    fun deepCopy(): InspirePostWidgetData {
        val json = Gson().toJson(this)
        return Gson().fromJson(json, InspirePostWidgetData::class.java)
    }

    /**
     * Overrides the generated version, so any new property must be added here by hand.
     */
    override fun toString(): String {
        return "InspirePostWidgetData(" +
                "id=$id, " +
                "apiEndpoint=$apiEndpoint, " +
                "nextPageEndpoint=$nextPageEndpoint, " +
                "header=$header, " +
                "body=$body, " +
                "footer=$footer, " +
                "isSelected=$isSelected, " +
                "createdAt=$createdAt, " +
                "publishedAt=$publishedAt, " +
                "totalCommentsCount=$totalCommentsCount" +
                ")"
    }

    companion object {
        const val POST_CONTENT_LENGTH = 220
    }
}
