/*
 * Redraws two header views from every dashboard state it is given: the notification icon, chosen
 * by unreadNotification, and the username label.
 */
package dashboard

import app.binding.DashboardHeaderBindingBase
import com.calvavo.R
import kotlin.jvm.internal.Lambda

internal class NotificationBinder(
    private val binding: DashboardHeaderBindingBase
) : Lambda<Unit>(1), Function1<DashboardViewState, Unit> {

    override fun invoke(state: DashboardViewState) {
        if (state.unreadNotification) {
            binding.notificationsButton.setImageResource(R.drawable.ic_notification_unread)
        } else {
            binding.notificationsButton.setImageResource(R.drawable.ic_notification_read)
        }
        // A missing user or username clears the label.
        val username = state.user?.username ?: ""
        binding.usernameText.text = username
    }
}
