package app.raltedex

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** RalteDexUtils.setTextColorFromRes in the unqualified form the feedback sheet calls. */
fun setTextColorFromRes(layout: ConstraintLayout, colorRes: Int, textView: AppCompatTextView) =
    RalteDexUtils.setTextColorFromRes(layout, colorRes, textView)
