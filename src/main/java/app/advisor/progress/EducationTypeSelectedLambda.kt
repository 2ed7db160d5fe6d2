/*
 * Reducer for choosing an education type. It logs the chosen item, the previous selection and all
 * the options. It then returns a copy that moves the old selection into previousEducationSelected
 * and makes the item the new selection.
 */
package app.advisor.progress

import app.profile.model.UserTag
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import java.util.HashMap

class EducationTypeSelectedLambda
(private val viewModel: BecomeMwarriorViewModel, private val item: UserTag) : (BecomeMwarriorViewState) -> BecomeMwarriorViewState {
    override fun invoke(prevState: BecomeMwarriorViewState): BecomeMwarriorViewState {
        val map = HashMap<String, Any>()
        map["current_selected_option"] = item.toString()
        map["previous_selected_option"] = prevState.selectedEducation.toString()
        map["all_options"] = prevState.education
        viewModel.analytics.tracker.track("profile__education_type_selected", map)
        return prevState.copy(previousEducationSelected = prevState.selectedEducation, selectedEducation = item)
    }
}
