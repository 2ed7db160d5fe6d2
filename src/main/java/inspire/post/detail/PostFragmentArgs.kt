package inspire.post.detail

/**
 * The name the create-post screen uses for its arguments, [InspirePostFragmentArgs].
 */
typealias PostFragmentArgs = InspirePostFragmentArgs
