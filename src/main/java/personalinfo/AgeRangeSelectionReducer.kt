/*
 * Reducer that records an age-range pick: it logs one analytics event, then returns a copy of the
 * state with the new selection. The event is a side effect of running the reducer itself, so each
 * invocation logs once.
 */
package personalinfo

import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoViewModel

class AgeRangeSelectionReducer(
    private val viewModel: PersonalInfoViewModel,
    private val selectedRange: UserTag,
) : Function1<PersonalInfoViewState, PersonalInfoViewState> {
    override fun invoke(state: PersonalInfoViewState): PersonalInfoViewState {
        // The event is logged before the copy; age_range_selected holds the range just chosen.
        viewModel.analytics.tracker.track(
            eventName = "profile__age_range_selected",
            params = hashMapOf<String, Any>(
                "age_range_selected" to selectedRange.name,
                "previous_age_range_selected" to state.previousAgeRangeSelected,
                "age_range_options" to state.ageRange,
                "api_executed" to false,
            ),
        )
        // Only these two fields change; previousAgeRangeSelected takes state.ageRange, the same
        // value logged above as age_range_options.
        return state.copy(
            previousAgeRangeSelected = state.ageRange,
            selectedAgeRange = selectedRange,
        )
    }
}
