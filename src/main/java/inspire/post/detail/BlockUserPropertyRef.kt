/*
 * Holds a reference to InspireViewState's blockUser property, for reading that field from a state.
 */
package inspire.post.detail

import app.channel.posts.InspireViewState

internal val BlockUserPropertyRef = InspireViewState::blockUser
