package app.util

import android.text.format.DateUtils
import java.time.Instant

/**
 * How long ago the instant was, as the platform words it ("5 minutes ago"), abbreviated
 * ("5 min. ago") with [isShortFormat].
 */
fun Instant.convertToRelativeTimeSpanString(isShortFormat: Boolean = false): String =
    DateUtils.getRelativeTimeSpanString(
        toEpochMilli(),
        System.currentTimeMillis(),
        DateUtils.MINUTE_IN_MILLIS,
        if (isShortFormat) DateUtils.FORMAT_ABBREV_RELATIVE else 0
    ).toString()
