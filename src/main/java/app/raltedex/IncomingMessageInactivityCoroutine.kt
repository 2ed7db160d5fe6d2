/*
 * Waits delayMillis, then on every tick measures the time since fragment.startTime and, while that
 * exceeds inactivityThresholdMillis, launches refreshMessages again each tick. A null startTime
 * skips the check, and the loop ends only when the given scope is no longer active.
 */
package app.raltedex

import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexFragment
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IncomingMessageInactivityCoroutine(
    private val delayMillis: Long,
    private val fragment: RalteDexFragment,
    private val inactivityThresholdMillis: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return

        delay(delayMillis)

        while (true) {
            fragment.startTime?.let { start ->
                val elapsed = Duration.between(start, Instant.now()).toMillis()
                if (elapsed > inactivityThresholdMillis) {
                    val viewModel = fragment.viewModel
                    // Launched in viewModelScope, not the polling scope, so a refresh already
                    // started is not cancelled with the polling.
                    viewModel.viewModelScope.launch { viewModel.refreshMessages() }
                }
            }

            if (!scope.isActive) break
            delay(delayMillis)
        }
    }
}
