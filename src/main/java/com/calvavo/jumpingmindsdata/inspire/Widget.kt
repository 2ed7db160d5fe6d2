/*
 * Describes one node of a widget tree: its type, its action, nested child widgets and attached
 * entry data.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep
import inspire.InspireEntry

@Keep
data class Widget(
    val type: WidgetType?,
    val actionType: WidgetActionType?,
    val subWidgets: List<Widget>?,
    var widgetData: InspireEntry?,
)
