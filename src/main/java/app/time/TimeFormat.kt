package app.time

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private val timeOnly = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
private val dateAndTime = DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.getDefault())

/**
 * The instant as the rows show it, in the device's zone: the time of day, or the date and the time
 * with [showDate].
 */
fun Instant.formatTime(showDate: Boolean = false): String =
    (if (showDate) dateAndTime else timeOnly).format(atZone(ZoneId.systemDefault()))
