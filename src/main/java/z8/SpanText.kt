package z8

import android.text.SpannableString
import app.view.setClickableSpan
import app.view.setColorSpan

/** Makes [text] (which must occur in this string) a link that runs [onClick]. */
fun SpannableString.setLink(text: String, onClick: () -> Unit): SpannableString = setClickableSpan(text, onClick)

/** Colours [text] (which must occur in this string). */
fun SpannableString.setColor(text: String, color: Int): SpannableString = setColorSpan(text, color)
