package app.advisor.progress

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's event bus as the progress screen holds it. */
val BecomeMwarriorProgressFragment.appEventsHandler get() = stateHolder

/** Hands [event] to the bus without waiting: it is dropped when no slot is free. */
fun <T> MutableSharedFlow<T>.send(event: T) {
    tryEmit(event)
}
