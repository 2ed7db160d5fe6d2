package app.state

import app.result2.Outcome

/**
 * Contract for single state holder
 */
interface StateHolder<T> {

    /**
     * Current state, wrapped in an Outcome rather than a bare value.
     */
    val data: Outcome<T>
}
