package app.ui.base

import android.widget.TextView

/** Collapses [textView] back to the shortened [text] with its more label, as [ExpandableText] first showed it. */
class TextUpdateRunnable(
  private val state: ExpandableText,
  private val textView: TextView,
  private val text: CharSequence,
) : Runnable {

  override fun run() = state.applyText(textView, text)
}
