// Stand-in for pgreze's android-reactions ReactionsConfig (com.github.pgreze.reactions); the library is not served by any registry here.
package com.github.pgreze.reactions

import android.graphics.drawable.Drawable

/** The reactions a ReactionPopup offers, in order; a reaction's index is its place here. */
class ReactionsConfig internal constructor(
    internal val reactions: List<Drawable>,
)

/** Told the index of the chosen reaction; returns true to close the popup. */
typealias ReactionSelectedListener = (position: Int) -> Boolean
