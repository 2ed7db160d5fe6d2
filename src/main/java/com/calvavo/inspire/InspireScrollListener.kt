/*
 * Pages the Inspire feed: each load-more request fetches further posts for the fragment's current
 * story entry, if one is set.
 */
package com.calvavo.inspire

import androidx.recyclerview.widget.RecyclerView
import paging.ScrollListener

internal class InspireScrollListener(val fragment: InspireFragment) : ScrollListener() {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        fragment.currentStory?.entry?.let {
            fragment.viewModel.fetchInspirePosts(it, true)
        }
    }
}
