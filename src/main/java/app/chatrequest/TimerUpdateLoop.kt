/*
 * Counts down a request's remaining minutes every 10 seconds until the given scope is cancelled,
 * writing the value into the view state or resetting the state once time is up.
 */
package app.chatrequest

import com.calvavo.home.chatrequests.ChatRequestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class TimerUpdateLoop(
    private val createdAt: Instant,
    private val durationMinutes: Long,
    private val viewModel: ChatRequestViewModel,
    private val events: Ref.ObjectRef<Job?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Despite the name this holds elapsed milliseconds; dividing by one minute in millis
            // gives whole minutes, e.g. 185000 ms with durationMinutes 5 leaves 5 - 3 = 2.
            val minutesPassed = Duration.between(createdAt, Instant.now()).toMillis()
            val updatedTotalDuration = TimeUnit.MINUTES.toMillis(1L)
            val updatedTimeInRemainingMinutes =
                (durationMinutes - (minutesPassed / updatedTotalDuration))
            println(
                "Finding mWarrior Popup Timer Update: $minutesPassed ${(minutesPassed / updatedTotalDuration)}min " +
                        "elapsed out of ${durationMinutes}min (createdAt: $createdAt)"
            )
            // The loop does not stop here, so the reset repeats every tick until the scope ends.
            if (updatedTimeInRemainingMinutes <= 0L) {
                viewModel.setState(ChatStateReset)
            } else {
                viewModel.setState {
                    // events.element is read on each tick, so a Job stored into it later is picked
                    // up.
                    copy(timeRemaining = updatedTimeInRemainingMinutes, job = events.element)
                }
            }
            val timeToWaitMillis = TimeUnit.SECONDS.toMillis(10L)
            delay(timeToWaitMillis)
        }
    }
}
