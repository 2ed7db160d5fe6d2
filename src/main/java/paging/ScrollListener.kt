package paging

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.EndlessScrollListener

/**
 * The feed's [EndlessScrollListener]; it is given its layout manager with [init].
 */
abstract class ScrollListener : EndlessScrollListener() {

    fun init(layoutManager: LinearLayoutManager) = setLayoutManager(layoutManager)
}
