package inspire.post.detail

/**
 * The post header's reaction button listener: [app.channel.posts.ReactionPopupTouchListener].
 */
typealias ReactionTouchListener = app.channel.posts.ReactionPopupTouchListener
