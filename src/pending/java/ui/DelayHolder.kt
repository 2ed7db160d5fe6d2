package ui

import dispatching.MainDispatcherHolder
import dispatching.MissingMainDispatcher
import props.SystemProperties

/** Value of the `kotlinx.coroutines.main.delay` system property, true by default. */
@JvmField
internal val mainDelayEnabled: Boolean = SystemProperties.getBooleanProperty("kotlinx.coroutines.main.delay", true)

/**
 * Main loop Delay implementation. If `kotlinx.coroutines.main.delay` system property is false,
 * or the main dispatcher is missing or is no [Delay], then [DefaultDelay] is used instead.
 */
@JvmField
internal val delay: Delay = run {
    // The property is read once at initialisation, so later changes to it have no effect.
    if (!mainDelayEnabled) {
        return@run DefaultDelay
    }
    val mainDispatcher = MainDispatcherHolder.dispatcher
    // The main dispatcher is used only if it is present (its immediate is not
    // MissingMainDispatcher) and implements Delay.
    if (mainDispatcher.immediate !is MissingMainDispatcher && mainDispatcher is Delay) mainDispatcher else DefaultDelay
}
