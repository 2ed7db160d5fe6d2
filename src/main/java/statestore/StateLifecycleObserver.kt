package statestore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.calvavo.core.state.BaseStateViewModel

/**
 * Attached once to each owner that observes [viewModel]; when that owner is destroyed it is
 * dropped from the view model's owners, so a later observe by a new owner attaches again.
 */
class StateLifecycleObserver(private val viewModel: BaseStateViewModel<*>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            viewModel.observers.remove(source)
        }
    }
}
