package analytics.inspire

/**
 * The name the post row uses for [app.list.DiffItem].
 */
typealias DiffItem = app.list.DiffItem
