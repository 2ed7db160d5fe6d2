// Stand-in for pgreze's android-reactions configuration DSL (com.github.pgreze.reactions.dsl); the library is not served by any registry here.
package com.github.pgreze.reactions.dsl

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.pgreze.reactions.ReactionsConfig

/** Builds the reactions of a ReactionPopup: `reactionConfig(context) { reactions { resId { R.drawable.x } } }`. */
fun reactionConfig(context: Context, block: ReactionsConfigBuilder.() -> Unit): ReactionsConfig =
    ReactionsConfigBuilder(context).apply(block).build()

class ReactionsConfigBuilder internal constructor(private val context: Context) {

    private val resIds = mutableListOf<Int>()

    fun reactions(block: ReactionBuilderBlock.() -> Unit) {
        resIds += ReactionBuilderBlock().apply(block).resIds
    }

    internal fun build() = ReactionsConfig(resIds.map { resId ->
        requireNotNull(ContextCompat.getDrawable(context, resId)) { "No drawable for reaction $resId" }
    })
}

class ReactionBuilderBlock internal constructor() {

    internal val resIds = mutableListOf<Int>()

    /** Adds a reaction shown with the drawable resource that the block gives. */
    fun resId(block: () -> Int) {
        resIds += block()
    }
}
