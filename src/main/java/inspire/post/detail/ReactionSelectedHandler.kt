package inspire.post.detail

/**
 * The name the post header gives its reactions popup's listener, [FooterActionClickHandler].
 */
typealias ReactionSelectedHandler = FooterActionClickHandler
