package dashboard

import app.profile.model.User
import app.view.util.RuntimeUtils
import app.view.util.ViewUtils
import com.calvavo.home.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda

internal class DashboardRefreshAction(
    private val fragment: DashboardFragment
) : Lambda<Unit>(1), Function1<User?, Unit> {

    /**
     * The user value is ignored, so any emission, null included, launches
     * LoadWidgetDataSuspendLambda in the view model's scope.
     */
    override fun invoke(user: User?) {
        val dashboardVM = fragment.getDashboardViewModel()
        val scope = ViewUtils.getViewModelScope(dashboardVM)
        RuntimeUtils.createRunner(scope, null, 0, LoadWidgetDataSuspendLambda(dashboardVM, null), 3, null)
    }
}
