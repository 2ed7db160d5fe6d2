package app.home

import app.binding.NavTabsBindingBase
import app.chat.state.SessionStatus
import com.calvavo.home.HomeFragment

/**
 * Renders the home state on the shell: the bound layout (loader, badge, disabled cover, request
 * container) and the chat request button, which spins while a request waits for a peer, turns to
 * its success look once a peer accepted, and shows the close icon while the request sheet is open.
 */
class HomeStateObserver(
    private val binding: NavTabsBindingBase,
    private val fragment: HomeFragment
) : (HomeViewState) -> Unit {
    override fun invoke(state: HomeViewState) {
        binding.navState = state
        val status = state.onGoingChatRequest?.status
        binding.chatRequestFab.setOpen(state.isChatRequestVisible)
        binding.chatRequestFab.setLoading(status == SessionStatus.Initiated)
        binding.chatRequestFab.setSuccessActionState(status == SessionStatus.Accepted)
        fragment.updateStatusBar(fragment.isDashboardShown())
    }
}
