package app.channel.posts

import android.content.Context
import app.view.BindingItem

/** [BindingItem.getContext] as the post row reads it. */
internal val BindingItem<*>.context: Context get() = getContext()
