/*
 * Collects the fragment's open-chat-request events. map discards each value, so every emission,
 * whatever it carries, toggles the chat request on the view model and then calls reset on that
 * event.
 */
package app.home

import com.calvavo.home.HomeFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

class OpenChatRequestFlowListener(
        val fragment: HomeFragment
    ) {


        suspend operator fun invoke(

        ) {
           fragment
               .appEventsHandler
               .openChatRequestFlowEvent
                .map {
                }
                .collect {
                    fragment.viewModel.toggleChatRequest()
                    fragment
                        .appEventsHandler
                        .openChatRequestFlowEvent
                        .reset()
                }

        }
    }
