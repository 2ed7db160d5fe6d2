package app.navigation.destinations

/**
 * This is not a fun interface, so Kotlin callers must implement it with an object expression, not
 * a lambda.
 */
interface DestinationChangedListener {
    fun onDestinationChanged(
        controller: e1.l_2,
        arguments: e1.z
    )
}
