package app.home

/**
 * This is private to the file, so only code here can use it.
 */
private val UserPropertyReference = HomeViewState::user
