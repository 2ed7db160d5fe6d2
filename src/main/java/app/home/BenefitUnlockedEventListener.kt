/*
 * Suspends while collecting the home fragment's benefit-unlocked events. Each true value toggles
 * the chat request on the fragment's view model and then calls reset on the same event. False
 * values are dropped by the filter.
 */
package app.home

import com.calvavo.home.HomeFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

class BenefitUnlockedEventListener (
        val fragment: HomeFragment
    ) {


        suspend operator fun invoke(

        ) {
           fragment
               .appEventsHandler
               .benefitUnlockedEvent
                .filter { it }
                .collect {
                    if (it) {
                        fragment.viewModel.toggleChatRequest()
                        fragment
                            .appEventsHandler
                            .benefitUnlockedEvent
                            .reset()
                    }
                }

        }
    }
