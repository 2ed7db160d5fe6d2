package app.comic.hilt

import com.calvavo.corners.comic.ComicCornerFragment

class ComicCornerCallbacks(
    private val fragment: ComicCornerFragment
) : oj.b_2 {
    /**
     * Completion is tracked under the same event name used when exiting.
     */
    override fun a() {
        com.razorpay.h_2.h(fragment).m()
        fragment.cornerAnalyticsLogger.trackCornerCompleted("corners__comic__exited")
    }

    override fun b(timeRemain: Int, progress: Int) {
        fragment.binding.viewPager.d(progress, true)
        // The pager and storyIndex are updated together so the state matches the visible story.
        fragment.viewModel.setState { copy(storyIndex = progress) }
    }
}
