package app.channel.posts

import com.calvavo.inspire.InspireViewModel
import app.inspire.InspireDataSource

class FetchCreatePostChannelsRunner(private val viewModel: InspireViewModel) {

    suspend fun run() {
        // Each resource the fetch emits is passed through CreatePostChannelsReducer into state.
        viewModel.collectWithState(
            (viewModel.inspireRepository as InspireDataSource).fetchCreatePostChannels(),
            reducer = CreatePostChannelsReducer
        )
    }
}
