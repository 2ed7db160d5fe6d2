/*
 * Holds a reference to InspireViewState's prefilledData property, for reading that field from a
 * state.
 */
package inspire.post.detail

import app.channel.posts.InspireViewState

internal val PrefilledDataPropertyRef2 = InspireViewState::prefilledData
