package com.calvavo.core.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import kotlin.reflect.KProperty1
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onStart
import app.result2.Idle
import app.result2.Outcome
import app.state.SelectMapFlow
import app.state.SelectPairFlow
import app.state.SelectTripleFlow
import app.state.StateHolder
import statestore.StateLifecycleObserver
import app.state.StateStore
import app.state.StateWrapper
import kotlinx.coroutines.Dispatchers

/**
 * A ViewModel with a [StateStore]. The state can be transformed with a [reduce] (synchronous)
 * or [execute] / [executeFlow] (asynchronous) calls. Observation of the state can be done at a property
 * level, by using PropertyReference: [::property] ([KProperty1])
 *
 * @param initialState The initial state
 */
open class BaseStateViewModel<S : Any>(initialState: S) : ViewModel(), LifecycleObserver {

    /**
     * viewModelScope always carries a Job, so this non-null assertion does not throw.
     */
    val store: StateStore<S> = StateStore(viewModelScope.coroutineContext[Job]!!, initialState, Dispatchers.Default)
    internal val observers = mutableSetOf<LifecycleOwner>()
    private val flag = MutableStateFlow(false)
    private val lifecycleObserver: LifecycleEventObserver = StateLifecycleObserver(this)
    /**
     * The store's replayed current value is dropped, so the first value emitted is always
     * initialState rather than whatever the store holds when collection starts.
     */
    private val liveState: LiveData<S> = store.stateFlow.drop(1).onStart { emit(initialState) }.asLiveData()
    /**
     * This no-op forever observer keeps liveState active. Without it, asLiveData would stop
     * collecting once no UI observer remains, and the restarted collection would emit initialState
     * again. It is removed in onCleared.
     */
    private val observer: Observer<S> = object : Observer<S> { override fun onChanged(state: S) {} }.also { liveState.observeForever(it) }

    val stateFlow: Flow<S> = store.stateFlow

    override fun onCleared() {
        liveState.removeObserver(observer)
    }

    /**
     * Function that returns, in a synchronous way, the current state.
     * Note: if there was a previous reduce/execute operation dispatched, there is no guarantee
     * that this is already the updated state.
     *
     * @return current state
     */
    fun currentState(): S = store.getState()

    /** Observes the whole state. Latest element is dropped */
    open fun observe(owner: LifecycleOwner, observer: (S) -> Unit) {
        // A set's add returns false for an owner already seen, so lifecycleObserver is attached
        // once per owner however often observe is called.
        if (observers.add(owner)) owner.lifecycle.addObserver(lifecycleObserver)
        liveState.observe(owner, Observer { observer(it) })
    }

    /** Observes a property of the state */
    open fun <T> observeProperty(owner: LifecycleOwner, property: (S) -> T, callback: (T) -> Unit) {
        SelectMapFlow(stateFlow, property).distinctUntilChanged().asLiveData().observe(owner, Observer { callback(it) })
    }

    /** Observes a pair of properties of the state */
    open fun <T, U> observePair(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, onSuccess: (T, U) -> Unit) {
        SelectPairFlow(stateFlow, property1, property2).distinctUntilChanged().asLiveData().observe(owner, Observer { (first, second) -> onSuccess(first, second) })
    }

    /** Observes a triple of properties of the state */
    open fun <T, U, V> observeTriple(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, property3: (S) -> V, onSuccess: (T, U, V) -> Unit) {
        SelectTripleFlow(stateFlow, property1, property2, property3).distinctUntilChanged().asLiveData().observe(owner, Observer { (first, second, third) -> onSuccess(first, second, third) })
    }

    /**
     * Transforms the current state with a reducer
     *
     * @param reducer a function that acts on the current state, and returns a new state
     */
    fun reduce(reducer: S.() -> S) {
        val queue = store.reflections
        // Reducers are added under the queue's own lock because callers may run concurrently. The
        // signal is sent only after the add.
        synchronized(queue) { queue.reflects.add(reducer) }
        store.intents.tryEmit(Unit)
    }

    /**
     * Dispatches an action to the current state, without necessarily transforming it
     *
     * @param action A function that acts on the current state
     */
    fun dispatch(action: S.() -> Unit) {
        val queue = store.reflections
        synchronized(queue) { queue.actions.add(action) }
        store.intents.tryEmit(Unit)
    }

    /**
     * Awaits the result of a method call, and transforms the current state when the result is
     * available. By default, emits an Idle result.
     *
     * @param method A suspend method (coroutine)
     * @param resultSelector A function that acts on the fetched data, resulting in an Outcome
     * @param reducer A function that acts on the current state and on the Outcome, resulting
     * in a new state
     */
    suspend fun <T, R> execute(method: suspend () -> T, resultSelector: (T) -> Outcome<R>, reducer: S.(Outcome<R>) -> S) {
        // Idle is reduced before method runs. If method throws, the second reduce never happens
        // and the state keeps the Idle result.
        reduce { reducer(Idle) }
        val result = method()
        // resultSelector runs inside the reducer, when the store applies it, not at this call.
        reduce { reducer(resultSelector(result)) }
    }

    /**
     * Awaits a [StateHolder], and transforms the current state with its Outcome
     *
     * @param block A suspend method returning the [StateHolder]
     * @param reducer A function that acts on the current state and on the Outcome, resulting
     * in a new state
     */
    suspend fun <R> executeFlow(block: suspend () -> StateHolder<R>, reducer: S.(Outcome<R>) -> S) {
        // The StateHolder's flow is used as the Outcome, so the selector only unwraps it.
        execute(block, { it.data }, reducer)
    }

    /**
     * Collects a flow, transforming the state as the flow emits values.
     */
    suspend fun <T> reduceWith(flow: Flow<T>, reducer: S.(T) -> S) = flow.collect { reduce { reducer(it) } }

    // region The other names the screens call the forms above by

    /** The current state (Java: getState()). */
    val state: S get() = currentState()

    /** The current state (Java: getCurrentState()). */
    val currentState: S get() = currentState()

    /** [dispatch] */
    fun dispatchWithTracking(action: S.() -> Unit) = dispatch(action)

    /** [execute] of a request whose result is the Outcome itself. */
    suspend fun <R> executeUpdate(apiRequest: suspend () -> Outcome<R>, createNewViewState: S.(Outcome<R>) -> S) =
        execute(apiRequest, { it }, createNewViewState)

    /** [reduce] */
    fun setState(reducer: S.() -> S) = reduce(reducer)

    /** [reduce] */
    fun updateState(reducer: S.() -> S) = reduce(reducer)

    /** [dispatch] */
    fun withState(action: S.() -> Unit) = dispatch(action)

    /** [dispatch] */
    fun runAction(action: S.() -> Unit) = dispatch(action)

    /** [reduceWith] */
    suspend fun <T> collectWithState(flow: Flow<T>, reducer: S.(T) -> S) = reduceWith(flow, reducer)

    /** [execute] of a method whose result is the Outcome itself. */
    suspend fun <R> execute(operation: suspend () -> Outcome<R>, reducer: S.(Outcome<R>) -> S) = execute(operation, { it }, reducer)

    /** [execute] of a method with a plain result, reduced as a Success. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> executePlain(method: suspend () -> T, reducer: S.(Outcome<T>) -> S) =
        execute(method, { StateWrapper(it) as Outcome<T> }, reducer)

    /** [observe] */
    fun observeState(owner: LifecycleOwner, observer: (S) -> Unit) = observe(owner, observer)

    /** [observeProperty] */
    fun <T> observeState(owner: LifecycleOwner, property: (S) -> T, callback: (T) -> Unit) = observeProperty(owner, property, callback)

    /** [observePair] */
    fun <T, U> observeState(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, block: (T, U) -> Unit) = observePair(owner, property1, property2, block)

    /** [observeTriple] */
    fun <T, U, V> observeState(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, property3: (S) -> V, observer: (T, U, V) -> Unit) =
        observeTriple(owner, property1, property2, property3, observer)

    /** [observeProperty] */
    fun <T> observe(lifecycleOwner: LifecycleOwner, property: (S) -> T, onSuccess: (T) -> Unit) = observeProperty(lifecycleOwner, property, onSuccess)

    /** [observePair] */
    fun <T, U> observe(lifecycleOwner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, onSuccess: (T, U) -> Unit) = observePair(lifecycleOwner, property1, property2, onSuccess)

    /** [observeTriple] */
    fun <T, U, V> observe(lifecycleOwner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, property3: (S) -> V, onSuccess: (T, U, V) -> Unit) =
        observeTriple(lifecycleOwner, property1, property2, property3, onSuccess)

    /** [observeProperty] */
    fun <T> observeAsync(owner: LifecycleOwner, property: (S) -> T, callback: (T) -> Unit) = observeProperty(owner, property, callback)

    /** [observeProperty] */
    fun <T> observeWith(owner: LifecycleOwner, property: (S) -> T, callback: (T) -> Unit) = observeProperty(owner, property, callback)

    /** [observePair] */
    fun <T, U> observeWith(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, block: (T, U) -> Unit) = observePair(owner, property1, property2, block)

    /** [observeProperty] */
    fun <T> observeSelected(owner: LifecycleOwner, property: (S) -> T, callback: (T) -> Unit) = observeProperty(owner, property, callback)

    /** [observeProperty] */
    fun <T> observeSelector(owner: LifecycleOwner, property: (S) -> T, callback: (T) -> Unit) = observeProperty(owner, property, callback)

    /** [observePair] */
    fun <T, U> observeProperties(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, block: (T, U) -> Unit) = observePair(owner, property1, property2, block)

    /** [observeTriple] */
    fun <T, U, V> observeProperties(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, property3: (S) -> V, observer: (T, U, V) -> Unit) =
        observeTriple(owner, property1, property2, property3, observer)

    /** [observePair] */
    fun <T, U> observeCombined(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, block: (T, U) -> Unit) = observePair(owner, property1, property2, block)

    /** [observeTriple] */
    fun <T, U, V> observeWithSelectors(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, property3: (S) -> V, observer: (T, U, V) -> Unit) =
        observeTriple(owner, property1, property2, property3, observer)

    /** [observePair] */
    fun <T, U> observePropertyPair(lifecycleOwner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, handler: (T, U) -> Unit) =
        observePair(lifecycleOwner, property1, property2, handler)

    /** [observeTriple] */
    fun <T, U, V> observePropertyTriple(lifecycleOwner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, property3: (S) -> V, action: (T, U, V) -> Unit) =
        observeTriple(lifecycleOwner, property1, property2, property3, action)

    /** [observePair] */
    fun <T, U> observeTwoProperties(owner: LifecycleOwner, first: (S) -> T, second: (S) -> U, callback: (T, U) -> Unit) = observePair(owner, first, second, callback)

    /** [observeTriple] */
    fun <T, U, V> observeThreeProperties(owner: LifecycleOwner, first: (S) -> T, second: (S) -> U, third: (S) -> V, callback: (T, U, V) -> Unit) =
        observeTriple(owner, first, second, third, callback)
    // endregion
}
