package app.mapper

import app.util.WidgetMapping as AppHelpers
import com.calvavo.datastore.models.widget.ServerWidget
import com.calvavo.jumpingmindsdata.inspire.Widget

/**
 * [AppHelpers.toWidget] in the form the inspire calls use.
 */
fun ServerWidget.toWidget(): Widget = AppHelpers.toWidget(this)
