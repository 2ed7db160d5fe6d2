package app.chatrequest

import app.reflect.UserAdapter
import app.view.util.RuntimeUtils
import app.view.util.ViewUtils
import com.calvavo.home.chatrequests.ChatRequestViewModel
import functional.Function1
import java.time.Instant
import ui.PackStore

/**
 * Reducer that starts the search timer loop once and stores its job in the returned state. The
 * same holder is handed to TimerUpdateLoop before it is filled.
 */
class StartChatRequestSearch(
  private val viewModel: ChatRequestViewModel,
  private val startInstant: Instant,
  private val durationMillis: Long,
) : Function1<ChatRequestViewState, ChatRequestViewState> {
  override fun invoke(
    state: ChatRequestViewState,
    ): ChatRequestViewState {
    val jobRef = UserAdapter<PackStore?>()
    // Locking on this state instance keeps the null check and the job start atomic, so two
    // concurrent calls cannot start two loops.
    synchronized(state) {
      // Only start a new search when no job is running yet
      if (state.job == null) {
        try {
          jobRef.value = RuntimeUtils.createRunner(
            ViewUtils.getViewModelScope(viewModel),
            null,
            0,TimerUpdateLoop(startInstant, durationMillis,viewModel, jobRef, null),
            3,
            null)
        } catch (e : IllegalStateException) {e.printStackTrace()}
      }
      return state.copy(job = jobRef.value)
    }
  }
}
