/*
 * Reads isYourPost from an InspireViewState. The result may be null as well as true or false.
 */
package inspire.post.detail

import app.channel.posts.InspireViewState

internal object IsYourPostProperty :(InspireViewState)-> Boolean? {
    override fun invoke(viewState: InspireViewState): Boolean? {
        return viewState.isYourPost
    }
}
