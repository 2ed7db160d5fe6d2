/*
 * Runs subclass start work: each onStart call launches awaitStart as a new coroutine on scope.
 */
package app.navigation

import app.adapter.enums.ScalarAdapterProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class CoroutineAppStartListener(
    promotedActivityLifecycleRegistrar: ScalarAdapterProvider
) : StartObserver {

    /**
     * SupervisorJob keeps one failed launch from cancelling scope or the launches after it.
     */
    val scope = CoroutineScope(SupervisorJob() + promotedActivityLifecycleRegistrar.adapter())

    abstract suspend fun awaitStart()

    final override fun onStart() {
        scope.launch {
            awaitStart()
        }
    }
}
