/*
 * Property reference to HomeViewState's isChatRequestVisible, used as a getter function.
 */
package app.home

val ChatRequestVisibleProperty = HomeViewState::isChatRequestVisible
