/*
 * Exposes a reflective reference to DashboardViewState's nullable widgets list.
 */
package dashboard

import com.calvavo.jumpingmindsdata.home.DashboardWidget
import kotlin.reflect.KProperty1

val WidgetsPropertyReference: KProperty1<DashboardViewState, List<DashboardWidget>?>
    get() = DashboardViewState::widgets
