/*
 * Clickable span for the collapse label: a click posts a TextUpdateRunnable built from the shared
 * ExpandableText state, the text view and the text, and drawing takes underline, colour and
 * typeface from that state.
 */
package app.ui.base

import android.os.Handler
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class CollapseSpan(
  private val state: ExpandableText,
  private val textView: TextView,
  private val text: CharSequence,
) : ClickableSpan() {

  override fun onClick(view: View) {
    val action = Handler()
    action.post(TextUpdateRunnable(state, textView, text))
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = state.showMoreLabel
    ds.color = state.lessLabelColor
    ds.typeface = state.lessLabelTypeface
  }

  companion object {
    const val DEFAULT_INT = 0
  }
}
