package app.channel.posts

import app.result2.Outcome
import com.calvavo.inspire.InspireViewModel

/**
 * [InspireViewModel.execute] of a request whose reducer takes the state and the outcome as its two
 * arguments.
 */
suspend fun <R> InspireViewModel.execute(
    runner: suspend () -> Outcome<R>,
    reducer: (InspireViewState, Outcome<R>) -> InspireViewState
) = execute(runner, { it }) { outcome -> reducer(this, outcome) }
