package app.text

import android.content.Context

/** A text given by the app's resources, resolved against a context when shown. */
typealias TextResource = Message

typealias ResourceText = text.ResourceMessage

fun Message.asString(context: Context): String = resolve(context).toString()
