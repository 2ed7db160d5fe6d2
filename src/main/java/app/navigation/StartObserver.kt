/*
 * A callback contract with a single onStart method for implementers to provide.
 */
package app.navigation

interface StartObserver {
    fun onStart()
}
