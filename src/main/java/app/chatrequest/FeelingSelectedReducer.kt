/*
 * Handles a tap on a feeling: it logs an analytics event with the current and previous choice,
 * then clears the selection if the same feeling was tapped again, or else stores the new one and
 * keeps the old one as previous.
 */
package app.chatrequest

import com.calvavo.home.chatrequests.ChatRequestViewModel
import analytics.logEvent

class FeelingSelectedReducer(
    private val viewModel: ChatRequestViewModel,
    private val selectedOption: Feeling,
) : (ChatRequestViewState) -> ChatRequestViewState {
    override fun invoke(viewState: ChatRequestViewState): ChatRequestViewState {

        // The map sent with the event is also kept in the state's extras, but only on a new
        // selection.
        val extras = hashMapOf<String, Any?>()
        viewModel.analyticsEvents.analyticsRepository.logEvent(
            eventName = "home__chat_request_feeling_selected",
            eventProperties = extras.apply {
                put(
                    "current_selected_option",
                    selectedOption.toString()
                )
                put("previous_selected_option", viewState.selectedFeeling.toString())
                put("all_options", viewState.feelings)
                put("api_executed", false)
            }
        )

        // Feelings are matched by label(), not by identity.
        return if (viewState.selectedFeeling != null && viewState.selectedFeeling.label() == selectedOption.label()) {
            viewState.copy(selectedFeeling = null)
        } else {
            viewState.copy(
                previousSelectedFeeling = viewState.selectedFeeling,
                selectedFeeling = selectedOption,
                extras = extras
            )
        }
    }

}
