package app.comic.hilt

import app.ui.binding2.StoriesBinding
import app.ui.route.Result

// Shows the loading state while the stories are being fetched
class ProgressStateBinder(
    private val binding: StoriesBinding
) : (ComicCornerViewState) -> Unit {
    override fun invoke(state: ComicCornerViewState) {
        // Only the Loading state shows the indicator. Success and Failure both hide it.
        binding.setLoading(state.comicCornerStoriesNR is Result.Loading)
    }
}
