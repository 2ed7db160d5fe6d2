/*
 * Carries three untyped values and an int selector, and on run() casts the values to the types the
 * chosen branch expects and makes one deferred call, so one Runnable class can be posted for
 * several unrelated tasks. A selector paired with values of the wrong types fails with
 * ClassCastException only when run, not when the object is built. Branch 5 sets a trimmed text
 * that ends in a label carrying an ExpandableSpan. The other branches pass the values on to other
 * methods or a callback.
 */
package app.coroutines

import android.animation.LayoutTransition
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.ExpandableSpan
import app.ui.base.ExpandableText
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import java.io.IOException
import query.TagItem

/**
 * Runs one of several deferred actions on its three captured values; [parent] selects the action.
 */
class ActionRunnable(
    val field: Any?,
    val key: Any?,
    val uri: Any?,
    val parent: Int
) : Runnable {

    override fun run() {
        // Each branch relies on field, key and uri having been built for that same selector; any
        // value outside 0..5 falls to the last branch.
        when (parent) {
            0 -> {
                field as StorageService
                key as TagItem
                uri as UserAdapter
                // Passes the SQL text taken from key and the argument list taken from uri to the
                // query callback held by field.
                field.queryCallback.onQuery(
                    key.sql(),
                    uri.args
                )
            }

            1 -> {
                // The two calls on handler.b run in this order on the thread that runs this
                // Runnable: first with format alone, then with format and evaluation.
                val handler = field as y5.l_2.a_2
                val format = key as w5.j0_2?
                val evaluation = uri as z5.i_2?
                handler.b.z(format)
                handler.b.g(format, evaluation)
            }

            2 -> {
                // Same two-step shape as branch 1, on a different handler type and different
                // methods.
                val handler = field as t7.q_2.a_2
                val format = key as w5.j0_2?
                val evaluation = uri as z5.i_2?
                handler.b.B(format)
                handler.b.i(format, evaluation)
            }

            3 -> {
                // The nullable casts let a null value reach the static helper instead of failing
                // here.
                GaugeManager.a(
                    field as GaugeManager?,
                    key as String?,
                    uri as ApplicationProcessState?
                )
            }

            4 -> {
                // Arguments go to the helper in the order field, key, then the app state from uri.
                val appState = uri as ApplicationProcessState?
                TransportManager.a(field as TransportManager?, key as GaugeMetric?, appState)
            }

            5 -> {
                val expandableText = field as ExpandableText
                val textView = key as TextView
                val text = uri as CharSequence
                // end is the number of characters kept before the appended ellipsis and label;
                // outside trim mode 1 it stays equal to maxLines.
                var end = expandableText.maxLines
                if (expandableText.trimMode == 1) {
                    // Reading layout requires the view to have been laid out; text that already
                    // fits within maxLines lines is shown in full with no label.
                    if (textView.layout.lineCount <= expandableText.maxLines) {
                        textView.text = text
                        return
                    }
                    val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                    // visibleText runs from the start of the first line to the end of line
                    // maxLines, the part the view would show.
                    val visibleText = text.toString().substring(
                        textView.layout.getLineStart(0),
                        textView.layout.getLineEnd(expandableText.maxLines - 1)
                    )
                    val length = visibleText.length
                    // Throws if readMoreText is null. Example: visible text of 120 characters and
                    // a 9-character label give labelLength 13; with rightMargin 60, 60 / 6 = 10,
                    // so end = 120 - 23 = 97, and coerceAtLeast keeps a short text from giving a
                    // negative end.
                    val labelLength = expandableText.readMoreText!!.length + 4
                    // Leave room for the ellipsis, the label and the right margin.
                    end = (length - (params.rightMargin / 6 + labelLength)).coerceAtLeast(0)
                }
                // With end 97 and a 9-character label, the cut text plus "..." plus the label is
                // 109 characters long.
                val string = SpannableString.valueOf(
                    SpannableStringBuilder(text.subSequence(0, end))
                        .append("...")
                        .append(expandableText.readMoreText)
                )
                val span = ExpandableSpan(expandableText, textView, text)
                val length = string.length
                val label = expandableText.readMoreText!!
                // The span covers only the trailing label, characters 100 to 109 in the example
                // above.
                string.setSpan(span, length - label.length, string.length, 33)
                if (expandableText.animate) {
                    val transition = LayoutTransition()
                    transition.enableTransitionType(4)
                    (textView.parent as ViewGroup).layoutTransition = transition
                }
                textView.text = string
                // LinkMovementMethod routes touches on the view to clickable spans in its text.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }

            else -> {
                val wrapper = field as pj.g_2.b_2.a
                val callback = key as pj.d_2
                val response = uri as pj.x?
                if (wrapper.`this$0`.h.isCanceled()) {
                    callback.a(wrapper.`this$0`, IOException("Canceled"))
                } else {
                    callback.b(wrapper.`this$0`, response)
                }
            }
        }
    }
}
