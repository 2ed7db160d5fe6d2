/*
 * Holds the remaining chat quota and when it resets.
 */
package com.calvavo.jumpingmindsdata.chat

import androidx.annotation.Keep

@Keep
data class ChatQuota (
    val daysLeft: Int? = null,
    val resetDate: String? = null,
    val quotaLeft: Int? = null,
) {
    companion object {
        /**
         * A null quotaLeft counts as 0, so null, 0 or -1 all return true.
         */
        fun isExhausted(quota: ChatQuota): Boolean {
            return (quota.quotaLeft ?: 0) <= 0
        }
    }
}
