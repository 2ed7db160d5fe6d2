/*
 * Dialog callback that starts a post deletion in the view model's scope as soon as any text is
 * entered. The typed text is not read, and confirming does nothing.
 */
package app.channel.posts

import android.text.Editable
import androidx.lifecycle.viewModelScope
import app.fragments.TextInputDialog
import app.result2.Async
import com.calvavo.inspire.InspireFragment
import com.calvavo.inspire.InspireViewModel
import inspire.InspireEntry
import app.inspire.toOutcome
import kotlinx.coroutines.launch

internal class SubmitTextWatcher(
  private val fragment: InspireFragment,
  private val widgetData: InspireEntry?,
) : TextInputDialog.TextInputCallback {
  override fun onTextEntered(input: Editable) {
    val model = fragment.viewModel
    model.viewModelScope.launch {
      DeletePostRunner(widgetData, model).run()
    }
  }

  override fun onConfirm() = Unit
}

/**
 * Deletes the post with the entry's id and stores the outcome in deletePost. A null id throws
 * before the request is made.
 */
private suspend fun deletePostRunner(data: InspireEntry, model: InspireViewModel) {
  model.execute(
    runner = { model.inspireRepository.deleteInspirePost(data.id!!).toOutcome() },
    reducer = { state, deletePost: Async<Unit> ->
      state.copy(deletePost = deletePost)
    }
  )
}
