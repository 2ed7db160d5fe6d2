/*
 * Collects the repository's create-post channels source through the view model and folds it into
 * state with CreatePostChannelsReducer.
 */
package app.channel.posts

import com.calvavo.inspire.InspireViewModel
import app.inspire.InspireDataSource
import app.inspire.fetchCreatePostChannels

class FetchCreatePostChannelsRunner(private val viewModel: InspireViewModel) {

    suspend fun run() {
        // The cast requires inspireRepository to be an InspireDataSource; otherwise it throws
        // ClassCastException.
        viewModel.collectWithState(
            (viewModel.inspireRepository as InspireDataSource).fetchCreatePostChannels(),
            reducer = CreatePostChannelsReducer
        )
    }
}
