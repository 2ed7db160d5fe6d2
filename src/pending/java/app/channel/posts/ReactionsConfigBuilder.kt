package app.channel.posts

/**
 * Registers the reaction drawables; ReactionConfigInitializer passes it to
 * ViewUtils.configureReactions.
 */
class ReactionsConfigBuilder : (ReactionsBuilder) -> Unit {
    override fun invoke(builder: ReactionsBuilder) {

        builder.addDrawable(ClapIconProvider.instance)
        builder.addDrawable(LikedIconProvider.instance)
        builder.addDrawable(ReactionInspireIcon)
        builder.addDrawable(ReactionHugIcon)

    }
}
