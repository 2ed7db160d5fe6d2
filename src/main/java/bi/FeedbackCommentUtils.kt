package bi

import android.text.format.DateUtils
import java.time.Instant

/**
 * Time labels of the notification rows.
 */
object FeedbackCommentUtils {

    /**
     * How long ago [instant] was, to the minute: "5 minutes ago" with the suffix, "5 minutes" without.
     */
    fun formatRelative(instant: Instant, withSuffix: Boolean): String {
        val now = System.currentTimeMillis()
        val relative = DateUtils.getRelativeTimeSpanString(instant.toEpochMilli(), now, DateUtils.MINUTE_IN_MILLIS).toString()
        return if (withSuffix) relative else relative.removeSuffix(" ago")
    }
}
