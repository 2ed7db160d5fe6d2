/*
 * Handles a tap on an age-range tag. Inside a state update it logs an analytics event built from
 * the tapped tag and the prior state, then returns a copy with that tag selected.
 */
package app.advisor.progress

import app.profile.model.UserTag
import java.util.HashMap

class AgeRangeClickListener(private val fragment: BecomeMwarriorFragment) : (UserTag) -> Unit {
    override fun invoke(tag: UserTag) {
        val viewModel = fragment.viewModel
        viewModel.setState {
            val map = HashMap<String, Any>()
            // Read before copy(); the current option is the range just tapped.
            map["current_selected_option"] = tag.name
            map["previous_selected_option"] = previousAgeRangeSelected
            map["all_options"] = ageRange
            // This is always logged as false because this handler sends no request.
            map["api_executed"] = false
            viewModel.analytics.tracker.track("adviser__info_age_selected", map)
            copy(previousAgeRangeSelected = ageRange, selectedAgeRange = tag)
        }
    }
}
