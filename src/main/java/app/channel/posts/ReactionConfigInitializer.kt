/*
 * Applies the reaction set from ReactionsConfigBuilder to the given ReactionConfig through
 * ViewUtils.
 */
package app.channel.posts

class ReactionConfigInitializer : (ReactionConfig) -> Unit {
    override fun invoke(v: ReactionConfig) {
        ViewUtils.configureReactions(v, config = ReactionsConfigBuilder())
    }
}
