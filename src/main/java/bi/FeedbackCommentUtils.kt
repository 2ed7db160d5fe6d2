/*
 * Turns an instant into a relative time label. With the suffix, Android's DateUtils words it;
 * without it, the bare amount is formatted as an ICU measure in the default locale.
 */
package bi

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.text.format.DateUtils
import java.time.Instant
import java.util.Locale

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
        if (withSuffix) return relative
        // The absolute gap covers future instants too. Integer division truncates, so 90 minutes
        // (5,400,000 ms) gives 1 hour and 30 seconds gives 0 minutes.
        val elapsed = Math.abs(now - instant.toEpochMilli())
        val measure = when {
            elapsed < DateUtils.HOUR_IN_MILLIS -> Measure(elapsed / DateUtils.MINUTE_IN_MILLIS, MeasureUnit.MINUTE)
            elapsed < DateUtils.DAY_IN_MILLIS -> Measure(elapsed / DateUtils.HOUR_IN_MILLIS, MeasureUnit.HOUR)
            else -> Measure(elapsed / DateUtils.DAY_IN_MILLIS, MeasureUnit.DAY)
        }
        return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE).format(measure)
    }
}
