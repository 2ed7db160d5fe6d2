/*
 * Property reference to HomeViewState's isUserFlagged, used as a plain getter function.
 */
package app.home

val BlacklistedProperty = HomeViewState::isUserFlagged
