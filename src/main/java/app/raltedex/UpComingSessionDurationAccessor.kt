package app.raltedex

/**
 * Selects upComingSessionDuration from RalteDexViewState for state observers.
 */
object UpComingSessionDurationAccessor {
    operator fun get(state: RalteDexViewState) =
            state.upComingSessionDuration
}
