package app.home

import androidx.fragment.app.FragmentActivity
import app.view.sendFeedbackEmail

/**
 * The blacklisted dialog's second CTA, under its "query" line: the activity opens the "email us"
 * mail, signed with the username and the app version. The state is returned as it is.
 */
class ActivityNavigationAction(private val activity: FragmentActivity) : HomeViewState.Action() {
    override fun reduce(state: HomeViewState): HomeViewState {
        sendFeedbackEmail(activity, state.emailUsText, state.userDisplayName.orEmpty(), state.appVersion, state.emailUsSubject, state.emailUsBody)
        return state
    }
}
