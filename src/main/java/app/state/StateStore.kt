package app.state

import java.util.LinkedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Generic store holding a single state that is updated through queued reflects and actions
 */
class StateStore<S>(
    scope: Job,
    initialState: S,
    dispatcher: CoroutineDispatcher
) {
    /**
     * Holds the single state instance
     */
    private val state = MutableStateFlow(
        value = initialState
    )

    /**
     * Triggers processing of the queued reflections and actions
     */
    internal val intents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Queued reflections and actions
     */
    internal val reflections = Reflections<S>()

    /**
     * Provides read access to the single state
     */
    val stateFlow: Flow<S> = state

    init {
        // Runs processing on the given dispatcher as part of the passed Job, so completing or
        // cancelling that Job stops it.
        val innerScope = CoroutineScope(
            scope
                .plus(dispatcher)
        )

        innerScope.launch {
            // Each signal drains all queued work; with replay 1 and DROP_OLDEST, signals sent
            // mid-drain collapse into one more pass.
            intents.collect {

                do {
                    /**
                     * Checks for changes
                     */
                    val pendingReflects = synchronized(reflections) {
                        when (reflections.reflects.isEmpty()) {
                            true -> {
                                null
                            }

                            else -> {
                                val copy = reflections.reflects

                                // Swapping in a fresh list lets reflects run outside the lock;
                                // ones queued meanwhile wait for the next loop pass.
                                reflections.reflects = LinkedList()

                                copy
                            }
                        }
                    }

                    pendingReflects
                        ?.forEach { reflect ->

                            /**
                             * Reflect
                             */
                            val updated = reflect
                                .invoke(
                                    state.value
                                )

                            /**
                             * Only publishes a changed state
                             */
                            if (updated != state.value) {
                                state.value = updated
                            }
                        }

                    /**
                     * Performs the next queued action, stops once none is left
                     */
                    val action = synchronized(reflections) {
                        // Only one action runs per pass, so reflects queued by that action are
                        // applied before the next action sees the state.
                        reflections.actions
                            .poll()
                    } ?: return@collect

                    action.invoke(
                        state.value
                    )
                } while (true)
            }
        }

        scope.invokeOnCompletion {
            innerScope.cancel()
        }
    }

    /**
     * Returns the latest published value without suspending.
     */
    fun getState(): S {
        return state.value
    }

    /**
     * Both queues are shared with producers; the code here touches them only inside
     * synchronized(reflections).
     */
    internal class Reflections<S> {

        /**
         * Pending transformations of the state
         */
        var reflects = LinkedList<(S) -> S>()

        /**
         * Pending actions run against the current state
         */
        val actions = LinkedList<(S) -> Unit>()
    }
}
