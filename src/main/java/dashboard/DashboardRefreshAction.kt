/*
 * Reacts to a user value by asking the fragment's dashboard view model to reload widgets through
 * LoadWidgetDataSuspendLambda.DefaultWidgetsLoader; the user argument itself is never read.
 */
package dashboard

import app.profile.model.User
import com.calvavo.home.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda

internal class DashboardRefreshAction(
    private val fragment: DashboardFragment
) : Lambda<Unit>(1), Function1<User?, Unit> {

    override fun invoke(user: User?) {
        val dashboardVM = fragment.getDashboardViewModel()
        dashboardVM.setState(LoadWidgetDataSuspendLambda.DefaultWidgetsLoader(dashboardVM))
    }
}
