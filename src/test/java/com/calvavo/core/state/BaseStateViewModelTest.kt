/*
 * Checks that BaseStateViewModel gives states to a whole-state observer and a single-property
 * observer in order, from the initial state to the last one. It does this after one reduce and one
 * setState call.
 */
package com.calvavo.core.state

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseStateViewModelTest {

    data class CounterState(val count: Int = 0, val label: String = "")

    /**
     * A bare LifecycleOwner whose registry state the test sets by hand.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun reducedStatesReachTheObserversInOrder() {
        val viewModel = BaseStateViewModel(CounterState())
        // RESUMED makes both observers active as soon as they subscribe, so they get the initial
        // state at once.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val states = mutableListOf<CounterState>()
        val counts = mutableListOf<Int>()
        viewModel.observe(owner) { states += it }
        viewModel.observeProperty(owner, CounterState::count) { counts += it }

        viewModel.reduce { copy(count = count + 1) }
        viewModel.setState { copy(count = count + 1, label = "two") }

        // The loop idles the main looper until the last delivered state has label "two", giving up
        // after five seconds. If delivery has not arrived by then, the assertions below fail.
        val deadline = System.currentTimeMillis() + 5_000
        while (states.lastOrNull()?.label != "two" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(CounterState(2, "two"), viewModel.currentState())
        assertEquals(CounterState(), states.first())
        assertEquals(CounterState(2, "two"), states.last())
        // count goes 0 to 1 to 2 over the two calls. Only the first and last values are checked.
        assertEquals(0, counts.first())
        assertEquals(2, counts.last())
    }
}
