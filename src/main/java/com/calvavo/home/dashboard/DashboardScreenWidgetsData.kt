/*
 * Holds a nullable widget list; @Keep stops shrinkers from removing or renaming it.
 */
package com.calvavo.home.dashboard

import androidx.annotation.Keep
import com.calvavo.jumpingmindsdata.home.DashboardWidget

@Keep
data class DashboardScreenWidgetsData(
    val widgets: List<DashboardWidget>? = null
)
