package inspire.post.detail

// The parts of the post detail's state its screen observes, typed (the decompiled property
// references of the same fields are untyped).

internal val PostDetailCommentsResourceRef = InspirePostDetailViewState::commentsResource

internal val PostDetailCommentsRef = InspirePostDetailViewState::comments
