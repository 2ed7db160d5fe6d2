package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep

/**
 * One notification time slot the user can pick (morning, afternoon, ...); start and end are the
 * server's time strings. [iconUrl], [start], [end] and [selected] are the names the settings screen
 * reads them under.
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
    val iconUrl: String? get() = icon
    val start: String? get() = startTime
    val end: String? get() = endTime
    var selected: Boolean
        @JvmName("getSelectedAlias") get() = isSelected
        @JvmName("setSelectedAlias") set(value) {
            isSelected = value
        }
}
