package app.home

import kotlinx.coroutines.flow.MutableStateFlow

/** A state event is handled once: it goes back to false, so the same true is not acted on again. */
fun MutableStateFlow<Boolean>.reset() {
    value = false
}
