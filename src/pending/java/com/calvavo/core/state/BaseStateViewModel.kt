package com.calvavo.core.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.u_2
import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import kf.a_2
import kotlin.reflect.KProperty1
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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
import ui.m0_2

/**
 * A ViewModel with a [StateStore]. The state can be transformed with a [reduce] (synchronous)
 * or [execute] / [executeFlow] (asynchronous) calls. Observation of the state can be done at a property
 * level, by using PropertyReference: [::property] ([KProperty1])
 *
 * @param initialState The initial state
 */
open class BaseStateViewModel<S : Any>(initialState: S) : ViewModel(), v_2 {

    /**
     * viewModelScope always carries a Job, so this non-null assertion does not throw.
     */
    val store: StateStore<S> = StateStore(viewModelScope.coroutineContext[Job]!!, initialState, m0_2.b)
    private val observers = mutableSetOf<LifecycleOwner>()
    private val flag = MutableStateFlow(false)
    private val lifecycleObserver: u_2 = StateLifecycleObserver(this)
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
    fun currentState(): S = store.state

    /** Observes the whole state. Latest element is dropped */
    open fun observe(owner: LifecycleOwner, observer: (S) -> Unit) {
        // A set's add returns false for an owner already seen, so lifecycleObserver is attached
        // once per owner however often observe is called.
        if (observers.add(owner)) owner.lifecycle.addObserver(lifecycleObserver)
        liveState.observe(owner, Observer { observer(it) })
    }

    /** Observes a property of the state */
    open fun <T> observeProperty(owner: LifecycleOwner, property: KProperty1<S, T>, observer: (T) -> Unit) {
        a_2.d(SelectMapFlow(stateFlow, property)).asLiveData().observe(owner, Observer { observer(it) })
    }

    /** Observes a pair of properties of the state */
    open fun <T, U> observePair(owner: LifecycleOwner, property1: KProperty1<S, T>, property2: KProperty1<S, U>, block: (T, U) -> Unit) {
        a_2.d(SelectPairFlow(stateFlow, property1, property2)).asLiveData().observe(owner, Observer { (first, second) -> block(first, second) })
    }

    /** Observes a triple of properties of the state */
    open fun <T, U, V> observeTriple(owner: LifecycleOwner, property1: KProperty1<S, T>, property2: KProperty1<S, U>, property3: KProperty1<S, V>, observer: (T, U, V) -> Unit) {
        a_2.d(SelectTripleFlow(stateFlow, property1, property2, property3)).asLiveData().observe(owner, Observer { (first, second, third) -> observer(first, second, third) })
    }

    /**
     * Transforms the current state with a reducer
     *
     * @param reducer a function that acts on the current state, and returns a new state
     */
    fun reduce(reducer: S.() -> S) {
        val queue = store.queue
        // Reducers are added under the queue's own lock because callers may run concurrently. The
        // signal is sent only after the add.
        synchronized(queue) { queue.reducers.add(reducer) }
        store.intents.g(Unit)
    }

    /**
     * Dispatches an action to the current state, without necessarily transforming it
     *
     * @param action A function that acts on the current state
     */
    fun dispatch(action: S.() -> Unit) {
        val queue = store.queue
        synchronized(queue) { queue.actions.add(action) }
        store.intents.g(Unit)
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
        execute(block, { it.flow }, reducer)
    }

    /**
     * Collects a flow, transforming the state as the flow emits values.
     */
    suspend fun <T> reduceWith(flow: Flow<T>, reducer: S.(T) -> S) = flow.collect { reduce { reducer(it) } }
}
