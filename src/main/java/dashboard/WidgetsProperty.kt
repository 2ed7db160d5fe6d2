/*
 * Selects the widgets list of a DashboardViewState; get casts the receiver and returns widgets.
 */
package dashboard

import kotlin.jvm.internal.PropertyReference1Impl

internal object WidgetsProperty : PropertyReference1Impl(
    DashboardViewState::class.java,
    "widgets",
    "getWidgets()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as DashboardViewState).widgets
}
