/*
 * Bundles a widget's optional header, body and deep link string.
 */
package com.calvavo.jumpingmindsdata.home

import androidx.annotation.Keep

@Keep
data class DashboardWidgetData(val header: Header?,
                               val body: Body?,
                               val deepLink: String?)
