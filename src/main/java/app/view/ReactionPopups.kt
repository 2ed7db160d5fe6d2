package app.view

import android.content.Context
import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.ReactionsConfig
import com.github.pgreze.reactions.dsl.ReactionsConfigBuilder
import com.github.pgreze.reactions.dsl.reactionConfig

/**
 * The name the inspire post row uses for the reactions popup, [ReactionPopup].
 */
typealias ReactionPopupWindow = ReactionPopup

/**
 * [reactionConfig]: the reactions a [ReactionPopupWindow] offers.
 */
fun createReactionConfig(context: Context, block: ReactionsConfigBuilder.() -> Unit): ReactionsConfig =
    reactionConfig(context, block)
