/*
 * Starts the search timer at most once per state. If the state has no job, it launches a
 * TimerUpdateLoop in the view model's scope and returns a copy holding that job; otherwise the
 * copy keeps the existing job.
 */
package app.chatrequest

import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.calvavo.home.chatrequests.ChatRequestViewModel
import java.time.Instant
import ui.PackStore

class StartChatRequestSearch(
  private val viewModel: ChatRequestViewModel,
  private val startInstant: Instant,
  private val durationMillis: Long,
) : Function1<ChatRequestViewState, ChatRequestViewState> {
  override fun invoke(
    state: ChatRequestViewState,
    ): ChatRequestViewState {
    val jobRef = Ref.ObjectRef<PackStore?>()
    synchronized(state) {
      // Only start a new search when no job is running yet
      if (state.job == null) {
        try {
          // The loop receives jobRef itself, so it can reach the stored job after launch has
          // returned.
          jobRef.element = viewModel.viewModelScope.launch {
            TimerUpdateLoop(startInstant, durationMillis, viewModel, jobRef)(this)
          }
        } catch (e : IllegalStateException) {e.printStackTrace()}
      }
      return state.copy(job = jobRef.element ?: state.job)
    }
  }
}
