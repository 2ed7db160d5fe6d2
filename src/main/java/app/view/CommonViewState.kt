package app.view

/**
 * Holds an optional string value for a view.
 */
data class CommonViewState(val value: String? = null)
