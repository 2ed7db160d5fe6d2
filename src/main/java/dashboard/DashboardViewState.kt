package dashboard

import com.calvavo.jumpingmindsdata.home.DashboardWidget
import app.profile.model.User
import app.profile.model.UserMantra
import app.result2.Loading
import app.result2.Outcome

data class DashboardViewState(
    val isIntroAnimationCompleted: Boolean? = false,
    val isMantraShown: Boolean = false,
    val mantra: Outcome<UserMantra?> = Loading,
    val user: User? = null,
    val unreadNotification: Boolean = false,
    val widgets: List<DashboardWidget>? = null
) {

    val mantraText: String? = mantra.value?.mantra
}
