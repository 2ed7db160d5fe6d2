package app.channel.posts

import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.ReactionSelectedListener
import com.github.pgreze.reactions.dsl.ReactionBuilderBlock
import com.github.pgreze.reactions.dsl.ReactionsConfigBuilder as PopupConfigBuilder

// The reactions popup of a post (pgreze's ReactionPopup) under the names the post row uses.

/** The popup's configuration while it is built. */
typealias ReactionConfig = PopupConfigBuilder

/** The reactions of the popup while they are added. */
typealias ReactionsBuilder = ReactionBuilderBlock

/** Adds the reaction whose drawable resource [icon] gives. */
fun ReactionsBuilder.addDrawable(icon: () -> Int) = resId(icon)

/** How the post row's popup is configured. */
object ViewUtils {

    fun configureReactions(v: ReactionConfig, config: (ReactionsBuilder) -> Unit) = v.reactions(config)
}

/** The popup the post row builds: clap, like, inspire and hug. */
object PopupDefaults {

    val style: ReactionConfig.() -> Unit = ReactionConfigInitializer()
}

/** Told the index of the chosen reaction (the footer action of that index). */
typealias PopupDismissListener = FooterActionClickHandler

/** [ReactionPopup.reactionSelectedListener] */
var ReactionPopup.onDismissListener: ReactionSelectedListener?
    get() = reactionSelectedListener
    set(value) {
        reactionSelectedListener = value
    }
