/*
 * Collects home events through a filter collector and a Boolean-mapping collector. For each value
 * passed on, it calls fetchPremMinsWallet and then resets the home events flow.
 */
package app.home

import app.navigation.FilterBooleanEventCollector as FilterOnC0Collector
import app.navigation.MapBooleanEventCollector as MapToBooleanC0Collector
import com.calvavo.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

class PaymentSuccessCollector(private val fragment: HomeFragment) {
    suspend operator fun invoke(): Nothing =
        fragment.appEventsHandler.homeEventsFlow.collect(
            FilterOnC0Collector(MapToBooleanC0Collector(PaymentSuccessAction(fragment)))
        )
    /**
     * The Boolean value is ignored, so every value that passes the filter triggers the same fetch
     * and reset.
     */
    class PaymentSuccessAction(private val fragment: HomeFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.viewModel.fetchPremMinsWallet()
            fragment.appEventsHandler.homeEventsFlow.reset()
        }
    }
}
