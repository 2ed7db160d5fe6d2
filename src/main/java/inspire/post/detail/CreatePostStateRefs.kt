package inspire.post.detail

import app.channel.posts.InspireViewState

// The parts of the state the create-post screen observes, typed (the decompiled property
// references of the same fields are untyped).

internal val CreatePostTextRef = InspireViewState::createNewPostText

internal val CreatePostSelectedChannelRef = InspireViewState::createNewPostSelectedChannel

internal val CreatePostUserRef = InspireViewState::user

internal val CreatePostPrefilledDataRef = InspireViewState::prefilledData
