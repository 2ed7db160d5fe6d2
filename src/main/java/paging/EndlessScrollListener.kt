package paging

/**
 * The name the post detail uses for [app.ui.base.EndlessScrollListener].
 */
typealias EndlessScrollListener = app.ui.base.EndlessScrollListener
