package app.advisor.progress

import app.profile.model.UserTag
import java.util.HashMap

class AgeRangeClickListener(private val fragment: BecomeMwarriorFragment) : (UserTag) -> Unit {
    override fun invoke(tag: UserTag) {
        val viewModel = fragment.viewModel
        viewModel.setState {
            val map = HashMap<String, Any>()
            // Read before copy(), so these values describe the state before the tap; a null
            // selection is sent as "null".
            map["current_selected_option"] = selectedAgeRange?.name.toString()
            map["previous_selected_option"] = previousAgeRangeSelected
            map["all_options"] = ageRange
            map["api_executed"] = false
            // Tracked inside the reducer, so the event fires each time this reducer runs.
            viewModel.analytics.tracker.track("adviser__info_age_selected", map)
            copy(previousAgeRangeSelected = ageRange, selectedAgeRange = tag)
        }
    }
}
