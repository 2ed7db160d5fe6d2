package ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app hands out as a [UserProvider]. */
object UserProviders {
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}
