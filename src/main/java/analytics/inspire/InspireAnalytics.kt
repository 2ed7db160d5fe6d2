/*
 * Turns Inspire feature outcomes and post data into named analytics events and sends them to the
 * injected AnalyticsTracker. Most track methods fill a fresh HashMap, choose a success or error
 * event name from isSuccess, and send it with one logEvent call. The image upload error path
 * instead sends a bare logClick. The short-named methods above only forward to these.
 * buildPostProperties flattens a post into single-level keys for use as event properties, and no
 * state is kept between calls besides the tracker.
 */
package analytics.inspire

import analytics.AnalyticsTracker
import analytics.logClick
import com.google.gson.Gson
import com.calvavo.jumpingmindsdata.inspire.Action
import com.calvavo.jumpingmindsdata.inspire.Channel
import com.calvavo.jumpingmindsdata.inspire.Comment
import com.calvavo.jumpingmindsdata.inspire.TopStrip
import inspire.InspireEntry

class InspireAnalytics(private val analyticsRepository: AnalyticsTracker) {

    /** The tracker these events go to. */
    @JvmField
    val analytics: AnalyticsTracker = analyticsRepository

    /** [analytics] */
    @JvmField
    val tracker: AnalyticsTracker = analyticsRepository

    /** [trackCreateResult] */
    fun recordPostSubmission(isSuccess: Boolean, userId: String, username: String) = trackCreateResult(isSuccess, userId, username)

    /** [trackImageUploadResult] */
    fun trackImageUpload(isSuccess: Boolean, imageId: String?, imageUri: String?) = trackImageUploadResult(isSuccess, imageId, imageUri)

    /** [trackCommentPosted] */
    fun logCommentPost(isSuccess: Boolean, comment: Comment?) = trackCommentPosted(isSuccess, comment)

    /** [trackCommentPosted] */
    fun logCommentResult(isSuccess: Boolean, comment: Comment?) = trackCommentPosted(isSuccess, comment)

    /** [trackCommentDeleted] */
    fun logDeleteComment(isSuccess: Boolean, comment: Comment) = trackCommentDeleted(isSuccess, comment)

    /** [trackCommentReported] */
    fun logCommentReport(isSuccess: Boolean, comment: Comment, reason: String) = trackCommentReported(isSuccess, comment, reason)

    /** A screen view of the post detail. */
    fun logScreenView() = analyticsRepository.trackScreen(app.navigation.Screen.InspireDetail.route)

    /** [buildPostProperties] of a post. */
    fun buildPostWidgetProperties(post: InspireEntry?) = buildPostProperties(post)

    /**
     * Forwards to the tracker's logEventOnly without adding an event of its own; what that call
     * sends is decided by the tracker.
     */
    fun flush() {
        analyticsRepository.logEventOnly()
    }

    /**
     * Both the success and error events carry the report reason and the full comment, so failed
     * reports can be matched to the comment involved.
     */
    fun trackCommentReported(isSuccess: Boolean, comment: Comment, reason: String) {
        HashMap<String, Any>().apply {
            this["reason"] = reason
            // The comment is stored as one JSON string rather than a nested object, so the
            // property map holds only flat values.
            this["comment"] = Gson().toJson(comment)

            val evName: String =
                if (isSuccess) "inspire__report_comment__success"
                else "inspire__report_comment__error"
            analyticsRepository.logEvent(evName, this)
        }
    }

    /**
     * Has no success flag: each call logs exactly one event with the post id and image URL.
     */
    fun trackImageExpanded(postId: String, imageUrl: String) {
        HashMap<String, Any>().apply {
            this["post_id"] = postId
            this["image_url"] = imageUrl
            analyticsRepository.logEvent("inspire__post__image_expanded", this)
        }
    }

    fun trackCreateResult(isSuccess: Boolean, userId: String, username: String) {
        HashMap<String, Any>().apply {
            this["user_id"] = userId
            this["user_name"] = username

            val evName: String =
                if (isSuccess) "inspire__create__success"
                else "inspire__create__error"
            analyticsRepository?.logEvent(evName, this)
        }
    }

    fun trackCommentPosted(isSuccess: Boolean, comment: Comment?) {
        HashMap<String, Any>().apply {
            // The comment may be null here, and Gson then writes the text "null", so the key is
            // present even on error events that have no comment.
            this["comment"] = Gson().toJson(comment)

            val evName: String =
                if (isSuccess) "inspire__post_comment__success"
                else "inspire__post_comment__error"
            analyticsRepository.logEvent(evName, this)
        }
    }

    fun trackCommentDeleted(isSuccess: Boolean, comment: Comment) {
        HashMap<String, Any>().apply {
            this["comment"] = Gson().toJson(comment)

            val evName: String =
                if (isSuccess) "inspire__delete_comment__success"
                else "inspire__delete_comment__error"
            analyticsRepository.logEvent(evName, this)
        }
    }

    fun trackImageUploadResult(
        isSuccess: Boolean,
        imageId: String?,
        imageUri: String?,
    ) {
        val properties = HashMap<String, Any>()

        if (isSuccess) {
            // Kotlin's toString on a null String? yields the text "null", so a missing id or uri
            // is sent as that word rather than left out.
            properties["image_id"] = imageId.toString()
            properties["image_uri"] = imageUri.toString()
            analyticsRepository.logEvent("inspire__create__image_upload__success", properties)
        } else {
            // Failed uploads send only the event name, with no image id or uri attached.
            analyticsRepository.logClick("inspire__create__image_upload__error")
        }
    }

    /**
     * A null entry gives an empty map, and each optional field that is null is left out rather
     * than stored as a key with no value.
     */
    fun buildPostProperties(inspireEntry: InspireEntry?) =
        HashMap<String, Any>().apply {
            if (inspireEntry != null) {
                inspireEntry.id?.let { this["id"] = it }
                inspireEntry.header?.let { header ->
                    this["user_id"] = header.user.id
                    this["user_name"] = header.user.username
                    this["header_title"] = header.title.toString()

                    // Channels are numbered by position, so two channels give channel_id0,
                    // channel_name0, channel_id1, channel_name1.
                    header.channel?.forEachIndexed { index, channel: Channel ->
                        this["channel_id$index"] = channel.id
                        this["channel_name$index"] = channel.name
                    }

                    header.topStrip?.let { topStrip: TopStrip ->
                        this["topstrip_text"] = topStrip.text
                    }

                    header.status?.let { status -> this["status"] = status }
                }

                inspireEntry.body.let { body ->
                    body.title?.let { this["body_title"] = it }
                    // Each media item is stored as is under body_media0, body_media1 and so on,
                    // without converting it to text.
                    body.mediaList?.forEachIndexed { index, media -> this["body_media$index"] = media }
                    body.content?.let { this["body_content"] = it }
                }

                inspireEntry.footer?.let { footer ->
                    footer.actions?.forEach { action: Action ->
                        this["action_${action.name}_count"] = action.count.toString()
                        this["action_${action.name}_selected"] = action.isSelected
                    }
                }

                inspireEntry.createdAt?.let { this["created_at"] = it }
                inspireEntry.publishedAt?.let { this["published_at"] = it }
            }
        }
}
