package inspire.post.detail

import app.channel.posts.InspireViewState

/**
 * Property reference to the upload of the post's image.
 */
internal val DataItemAdapter = InspireViewState::uploadImageInfoResource
