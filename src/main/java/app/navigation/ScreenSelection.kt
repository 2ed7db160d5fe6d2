/*
 * A NavigationEvent subclass built from a Screen argument.
 */
package app.navigation

class ScreenSelection(screen: Screen) : NavigationEvent()
