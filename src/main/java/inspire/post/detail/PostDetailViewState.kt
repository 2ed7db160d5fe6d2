package inspire.post.detail

/**
 * The name the post detail screen uses for [InspirePostDetailViewState].
 */
typealias PostDetailViewState = InspirePostDetailViewState
