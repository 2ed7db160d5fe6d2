/*
 * Maps the one defined widget action, filtering, to its string key.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep

@Keep
@Suppress("unused")
enum class WidgetActionType(val key: String) {
    FILTER_DATA("filter");

    companion object
}
