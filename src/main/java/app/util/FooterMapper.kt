package app.util

import com.calvavo.datastore.models.widget.ServerWidgetDataFooter
import com.calvavo.jumpingmindsdata.inspire.Action
import com.calvavo.jumpingmindsdata.inspire.Footer

/** A widget's server footer as the app's: each action's name, icon, count (its copy, when a number) and endpoint. */
fun ServerWidgetDataFooter.toFooter(): Footer = Footer(
    actions?.map { Action(name = it.action, imageUrl = it.icon, count = it.copy?.toIntOrNull(), apiEndPoint = it.api, isSelected = false) }
)
