package app.channel.posts

/**
 * The name the story selectors use for [InspireViewState].
 */
typealias CreatePostState = InspireViewState
