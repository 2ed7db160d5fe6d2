package app.navigation

/** The holder of the screen on top, under the name the conversation store injects. */
typealias AppScreenHandler = ScreenHandler
