package inspire.post.detail

import app.channel.posts.ReactionConfig
import app.channel.posts.ReactionConfigInitializer

/**
 * The post header's reactions popup: the same reactions as a post in the feed.
 */
val ReactionsConfigBlock: ReactionConfig.() -> Unit = ReactionConfigInitializer()
