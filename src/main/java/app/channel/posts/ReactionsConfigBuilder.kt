/*
 * Registers four reaction icon providers on a ReactionsBuilder, adding them in this order: clap,
 * liked, inspire, hug.
 */
package app.channel.posts

import inspire.post.detail.ClapIconProvider
import inspire.post.detail.LikedIconProvider

class ReactionsConfigBuilder : (ReactionsBuilder) -> Unit {
    override fun invoke(builder: ReactionsBuilder) {

        builder.addDrawable(ClapIconProvider)
        builder.addDrawable(LikedIconProvider)
        builder.addDrawable(ReactionInspireIcon)
        builder.addDrawable(ReactionHugIcon)

    }
}
