/*
 * Listens to the app's phone number validation events, and when one reports true, loads payment
 * gateways and clears the event. Events reach the inner collector through two wrapping collectors,
 * one for filtering and one for mapping to Boolean.
 */
package app.raltedex

import app.navigation.FilterBooleanEventCollector as FilterOnWCollector
import app.navigation.MapBooleanEventCollector as MapToBooleanWCollector
import com.calvavo.raltedex.RalteDexFragment
import app.navigation.phoneNoValidationEvents
import kotlinx.coroutines.flow.FlowCollector

class PhoneNoValidationListener(private val fragment: RalteDexFragment) {
    suspend operator fun invoke() {
        val events = fragment.appEventsHandler.phoneNoValidationEvents
        events.collect(
            FilterOnWCollector(MapToBooleanWCollector(PhoneNoValidationCollector(fragment)))
        )
    }

    private class PhoneNoValidationCollector(private val fragment: RalteDexFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false value neither loads gateways nor clears the event.
            if (value) {
                val viewModel = fragment.viewModel
                // Gateways are requested with a launcher built on the same view model.
                viewModel.getPaymentGateways(ViewModelStateLaunch(viewModel))
                // The event has been handled, so it is cleared from the handler.
                fragment.appEventsHandler.phoneNoValidationEvents.clear()
            }
        }
    }
}
