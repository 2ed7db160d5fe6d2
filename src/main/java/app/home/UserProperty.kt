/*
 * Property reference to HomeViewState's user, used as a getter function.
 */
package app.home

val UserProperty = HomeViewState::user
