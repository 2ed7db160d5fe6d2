package app.navigation

/**
 * Posted when [screen] stops being shown.
 */
class ScreenStopped(val screen: Screen)
