package dashboard

import app.notifications.model.Notification2
import app.chat.state.Resource

internal object UnreadCollector : (DashboardViewState, Resource<List<Notification2>>) -> DashboardViewState {

    override fun invoke(state: DashboardViewState, resource: Resource<List<Notification2>>): DashboardViewState {

        val unreadPresent = resource.data
            ?.filter { !it.isRead }
            ?.isNotEmpty() ?: false

        return state.copy(
            unreadNotification = unreadPresent
        )
    }
}
