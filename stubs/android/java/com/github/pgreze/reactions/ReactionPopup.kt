// Stand-in for pgreze's android-reactions ReactionPopup (com.github.pgreze.reactions); the library is not served by any registry here.
package com.github.pgreze.reactions

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * A popup above the touched view with one icon per reaction. Used as the view's touch listener: a
 * press opens it; a tap on an icon reports that reaction's index to reactionSelectedListener, and
 * the popup closes when the listener returns true (or when there is none). A tap outside closes it.
 */
class ReactionPopup(
    context: Context,
    reactionsConfig: ReactionsConfig,
    var reactionSelectedListener: ReactionSelectedListener? = null,
) : PopupWindow(context), View.OnTouchListener {

    private val row = LinearLayout(context)

    init {
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val padding = size / 5
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(padding, padding, padding, padding)
        reactionsConfig.reactions.forEachIndexed { index, drawable ->
            val icon = ImageView(context)
            // A drawable keeps per-view state, so each popup draws its own copy.
            icon.setImageDrawable(drawable.constantState?.newDrawable(context.resources) ?: drawable)
            icon.scaleType = ImageView.ScaleType.FIT_CENTER
            icon.setPadding(padding / 2, 0, padding / 2, 0)
            icon.setOnClickListener {
                if (reactionSelectedListener?.invoke(index) != false) dismiss()
            }
            row.addView(icon, LinearLayout.LayoutParams(size + padding, size))
        }
        contentView = row
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && !isShowing) {
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            showAsDropDown(view, 0, -(view.height + row.measuredHeight))
        }
        return true
    }
}
