/*
 * Collects the open-conversation-list flow through a filter collector and a map collector. For
 * each value that gets through, it asks the view model to navigate to the RalteDex screen and then
 * resets the flow.
 */
package app.home

import app.navigation.FilterDismissEventCollector as FilterOnZCollector
import app.navigation.MapDismissToUnitCollector as MapToZCollector
import app.navigation.Screen
import com.calvavo.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

class OpenConversationListFlowCollector(private val fragment: HomeFragment) {

    /**
     * The return type is Nothing, so invoke never returns normally and only ends through
     * cancellation or an exception from the flow.
     */
    suspend operator fun invoke(): Nothing =
        fragment.appEventsHandler.openConversationListFlow.collect(
            FilterOnZCollector(MapToZCollector(OpenConversationListAction(fragment)))
        )

    class OpenConversationListAction(private val fragment: HomeFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.viewModel.navigateTo(Screen.RalteDex)
            fragment.appEventsHandler.openConversationListFlow.reset()
        }
    }
}
