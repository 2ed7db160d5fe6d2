/*
 * A NavigationEvent subclass that carries the target Screen as a property.
 */
package app.navigation

class NavigateToScreen(val screen: Screen) : NavigationEvent()
