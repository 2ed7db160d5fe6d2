package app.navigation

/**
 * Told when the app as a whole comes on screen and leaves it (AppLifecycleWatcher).
 */
interface ScreenVisibilityListener {
    fun onApplicationAppearedOnScreen()

    fun onApplicationDisappearedFromScreen()
}
