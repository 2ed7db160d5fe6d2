/*
 * Holds notification settings: weekend and high-match flexibility flags, a count limit and time
 * slots.
 */
package com.calvavo.jumpingmindsdata.user

import androidx.annotation.Keep

@Keep
data class NotificationPreferences(
    var flexibleOnWeekend: Boolean?,
    var countLimit: Int?,
    val timeSlots: List<NotificationTimeSlot>?,
    var flexibleForHighMatch: Boolean?
)
