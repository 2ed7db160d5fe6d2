/*
 * Dialog callback that reports the given post with the typed text, or shows an empty-input
 * snackbar when the text is blank or only whitespace.
 */
package app.channel.posts

import android.text.Editable
import com.calvavo.R
import com.calvavo.inspire.InspireFragment
import app.fragments.TextInputDialog
import inspire.InspireEntry

internal class CommentInputWatcher(
  private val fragment: InspireFragment,
  private val widgetData: InspireEntry?,
) : TextInputDialog.TextInputCallback {
  override fun onTextEntered(input: Editable) {
    if (input.isNotBlank()) {
      fragment.viewModel.reportPost(widgetData, input.toString())
    } else {
      fragment.showSnackbar(fragment.getString(R.string.empty_input_message))
    }
  }

  /**
   * Confirming has no effect; only entered text triggers the report.
   */
  override fun onConfirm() = Unit
}
