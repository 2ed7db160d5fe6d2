package app.ui.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore when the last visible item nears the end of the list. setLayoutManager must be
 * called before any scroll.
 */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
  private var previousTotal = 0
  private var loading = true
  private var currentPage = 0

  // The layout manager whose item positions are checked on scroll
  private var layoutManager: RecyclerView.LayoutManager? = null

  override fun onScrolled(
      view: RecyclerView, dx: Int, dy: Int,
  ) {
    // Throws NullPointerException if setLayoutManager was never called.
    val totalItemCount = layoutManager!!.itemCount
    var lastVisibleItemPosition = 0
    if (layoutManager is StaggeredGridLayoutManager) {
      val lastVisibleItemPositions =
          (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
      // A staggered grid reports one position per span, and the furthest one counts. An empty
      // array gives 0.
      lastVisibleItemPosition = lastVisibleItemPositions.maxOrNull() ?: 0
    } else if (layoutManager is LinearLayoutManager) {
      lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    }
    // A shrinking count means the data was replaced, so paging restarts. An empty list then waits
    // for items to arrive.
    if (totalItemCount < previousTotal) {
      currentPage = INITIAL_PAGE
      previousTotal = totalItemCount
      if (totalItemCount == 0) {
        loading = true
      }
    }
    // The pending load is treated as finished once the item count grows.
    if (loading &&
        totalItemCount > previousTotal
    ) {
      loading = false
      previousTotal = totalItemCount
    }
    // For example, with 20 items and last visible position 16: 16 + 5 > 20, so the next page is
    // requested.
    if (!loading &&
        lastVisibleItemPosition + visibleThreshold > totalItemCount
    ) {
      currentPage++
      onLoadMore(currentPage, totalItemCount, view)
      loading = true
    }
  }

  /**
   * Resets the paging state.
   */
  fun reset() {
    currentPage = INITIAL_PAGE
    previousTotal = 0
    loading = false
  }

  /**
   * Set the layout manager.
   */
  fun setLayoutManager(layoutManager: LinearLayoutManager) {
    this.layoutManager = layoutManager
  }

  /**
   * Called to load more data for the given page.
   */
  abstract fun onLoadMore(
      page: Int, totalItemsCount: Int, view: RecyclerView,
  )

  companion object {

    // The minimum amount of items to have below your current scroll position before loading more.
    private const val visibleThreshold = 5

    // Sets the starting page index
    private const val INITIAL_PAGE = 0
  }
}
