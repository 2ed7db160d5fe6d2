/*
 * Drives the comic corner from the segmented progress bar: each page change moves the pager and
 * records storyIndex in the view state, and finishing the last segment leaves the screen and logs
 * completion.
 */
package app.comic.hilt

import com.calvavo.corners.comic.ComicCornerFragment

class ComicCornerCallbacks(
    private val fragment: ComicCornerFragment
) : pt.tornelas.segmentedprogressbar.SegmentedProgressBarListener {
    override fun onFinished() {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        fragment.cornerAnalyticsLogger.trackCornerCompleted(app.sound.CornerType.COMIC_CORNER.key)
    }

    override fun onPage(timeRemain: Int, progress: Int) {
        fragment.binding!!.viewPager.setCurrentItem(progress, true)
        fragment.viewModel.setState { copy(storyIndex = progress) }
    }
}
