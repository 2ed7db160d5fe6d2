package app.fragments

import app.databinding3.NpsBaseBinding
import quote.QuoteItem

/** The close flag: bound as isPending (layout_general_dialog's remaining variable). */
var NpsBaseBinding.enabled: Boolean?
    get() = mIsPending
    set(value) = setIsPending(value)

/** A selected line shows the tick icon (the guideline item's isEnabled). */
var QuoteItem.isSelected: Boolean
    get() = isEnabled
    set(value) {
        isEnabled = value
    }

/** A visible line is drawn in full, its icon not greyed (the guideline item's isMinor off). */
var QuoteItem.isVisible: Boolean
    get() = !isMinor
    set(value) {
        isMinor = !value
    }
