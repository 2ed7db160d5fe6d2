package app.conversations

import android.content.Context
import app.view.BindingItem

/** The context of the view the row was last bound to. */
internal val BindingItem<*>.context: Context get() = getContext()
