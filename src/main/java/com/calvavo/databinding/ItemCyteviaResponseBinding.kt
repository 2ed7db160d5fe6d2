/*
 * Wraps one inflated item_cytevia_response view and exposes its text view's text as a read-write
 * property; the private constructor makes inflate the only way to get one.
 */
package com.calvavo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvavo.R

/** One response chip of the bot (item_cytevia_response): its text. */
class ItemCyteviaResponseBinding private constructor(val root: View, private val textView: TextView) {

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCyteviaResponseBinding {
            val root = inflater.inflate(R.layout.item_cytevia_response, parent, attachToParent)
            // The text view is found by its "binding_1" tag, not by an id, so the layout must keep
            // a view with that tag.
            return ItemCyteviaResponseBinding(root, root.findViewWithTag("binding_1"))
        }
    }
}
