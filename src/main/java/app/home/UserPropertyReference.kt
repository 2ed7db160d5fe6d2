/*
 * A property reference to HomeViewState's user, for selecting that field.
 */
package app.home

val UserPropertyReference = HomeViewState::user
