/*
 * Replaces the adapter's widget contents with the incoming list and then hands a
 * WidgetStateUpdater to the dashboard view model's setState.
 */
package dashboard

import app.profile.model.User
import com.calvavo.home.dashboard.DashboardFragment
import com.calvavo.jumpingmindsdata.home.DashboardWidget
import kotlin.jvm.internal.Lambda

// Fills the widget adapter once both the widget list and the user are available.
internal class WidgetListHandler(
    private val store: DashboardWidgetAdapter,
    private val fragment: DashboardFragment
) : Lambda<Unit>(2), Function2<List<*>?, User?, Unit> {

    override fun invoke(widgetList: List<*>?, user: User?) {
        // A null or empty list or a missing user skips the update, so the adapter keeps its
        // previous widgets.
        if (widgetList.isNullOrEmpty() || user == null) return
        store.widgets.clear()
        store.widgets.addAll(widgetList.filterIsInstance<DashboardWidget>())
        store.notifyDataSetChanged()
        val dashboardVM = fragment.getDashboardViewModel()
        dashboardVM.setState(WidgetStateUpdater(dashboardVM))
    }
}
