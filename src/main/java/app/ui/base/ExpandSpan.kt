/*
 * Clickable span for the expand label: a click lifts the line limit and shows the full text
 * followed by the less label, which carries a CollapseSpan, while drawing uses the state's
 * more-label colour and typeface.
 */
package app.ui.base

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ExpandSpan(
  private val state: ExpandableText,
  private val textView: TextView,
  private val text: CharSequence,
) : ClickableSpan() {

  override fun onClick(view: View) {
    textView.maxLines = Int.MAX_VALUE
    val ssb = SpannableString.valueOf(
        SpannableStringBuilder(
            text,
        )
            .append(state.lessLabel),
    )
    // The collapse span covers only the appended label, e.g. 40 chars of text plus a 9-char label
    // spans 40 to 49.
    ssb.setSpan(
        CollapseSpan(state, textView, text), ssb.length - state.lessLabel!!.length, ssb.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    textView.text = ssb
    textView.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = state.showMoreLabel
    ds.color = state.moreLabelColor
    ds.typeface = state.moreLabelTypeface
  }
}
