package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep

/**
 * One notification snooze slot. Start and end are the server's "hh:mm:ss" strings; isSelected is
 * changed in place by the settings sheet.
 */
@Keep
data class NotificationTimeSlot(
    val id: String,
    val name: String?,
    val startTime: String?,
    val endTime: String?,
    val icon: String?,
    var isSelected: Boolean
) {
    val iconUrl: String?
        get() = icon

    val start: String?
        get() = startTime

    val end: String?
        get() = endTime
}
