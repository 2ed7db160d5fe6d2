/*
 * Shortens a TextView's text and appends a colored, clickable more label that restores the full
 * text. Mode 2 cuts by character count, and other modes cut by line count from the laid-out view.
 * Truncation is posted so that the layout exists. Clicking the label can append a colored less
 * label.
 */
package app.ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 *	A utility class that shortens a long text in a [TextView] and appends a clickable "more" label
 *	that expands the text again.
 */
class ExpandableText(context: Context, val maxLength: Int, val mode: Int, val moreLabel: String?, val lessLabel: String?, val moreLabelColor: Int, val lessLabelColor: Int, val moreLabelTypeface: Typeface, val lessLabelTypeface: Typeface, val showMoreLabel : Boolean, val showLessLabel : Boolean) {

	fun applyText(view: TextView, spannableText: CharSequence) {
			// Other modes show the full text at maxLength lines so it gets laid out. Mode 2
			// returns early when the text fits in maxLength characters.
			if (mode != 2) {
				view.setLines(maxLength)
				view.text = spannableText
			} else {
				if (spannableText.length <= maxLength) {
					view.text = spannableText
					return
				}
			}

			view.post {

				val layout = view.layout
				if (mode != 2 && layout != null && layout.lineCount <= maxLength) return@post
				// Uses the end offset of line min(lineCount, maxLength), never below the first
				// line. For example, maxLength 3 on a 5-line layout uses the end of line index 2.
				val lastLineEnd = if (mode == 2) maxLength else layout?.getLineEnd(minOf(layout.lineCount, maxLength).coerceAtLeast(1) - 1)
				// Leaves room for the label: an end of 120 with a 4-character label cuts at 116,
				// never below 0.
				val lineEndIndex = lastLineEnd?.minus(moreLabel?.length?:0)?.coerceAtLeast(0)
				val typeface = if (moreLabelTypeface!=null) StyleSpan(moreLabelTypeface.style) else null

				// Newlines become spaces. A null cut index falls back to the whole text.
				val text = (lineEndIndex?.let { spannableText.substring(startIndex = 0, endIndex = it) }?.trim()?.plus(moreLabel) ?: spannableText.toString()).replace("\n", " ")

				val ss = SpannableStringBuilder(text)

				if (typeface!=null && moreLabel!=null)
					ss.setSpan(typeface, text.length - moreLabel.length, text.length,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

				val foregroundColorSpan = ForegroundColorSpan(moreLabelColor)
				if (moreLabel!=null && moreLabel.isNotEmpty())
					ss.setSpan(foregroundColorSpan, text.length - moreLabel.length, text.length,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

				val clickableSpan = object : ClickableSpan() {
					override fun onClick(widget: View) {
						// Expands only when the text exceeds maxLength characters, even in line
						// mode. Otherwise it restores the text without a less label.
						if (spannableText.length > maxLength) {
						view.setLines(Integer.MAX_VALUE)
						view.text = spannableText
							if (lessLabel != null && lessLabel.isNotEmpty()) {
								val ssLess =
									SpannableStringBuilder((lessLabel))
								ssLess.setSpan(
									ForegroundColorSpan(lessLabelColor),
									0,
									lessLabel.length,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
								)
								view.append(ssLess)
							}
						} else {

							view.text = spannableText
						}
					}

					override fun updateDrawState(ds: TextPaint) {
						super.updateDrawState(ds)
						ds.color = moreLabelColor
					}
				}

				if (moreLabel!=null && moreLabel.isNotEmpty() && showMoreLabel) {
					ss.setSpan(clickableSpan, text.length - moreLabel.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				}

				view.movementMethod = LinkMovementMethod.getInstance()
				view.text = ss
			}

	}

}
