package inspire.post.detail

import app.channel.posts.InspireViewState

/**
 * Property reference to the channels a post can be created in.
 */
internal val ChannelPostsPropertyRef = InspireViewState::createPostChannelsResource
