/*
 * State reducer that toggles one profession option by id, logs a selected or unselected event, and
 * returns a copy that keeps the old list in previousProfessionSelected.
 */
package personalinfo

import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoViewModel

class ProfessionTypeUpdater(
    private val option: UserTag,
    private val viewModel: PersonalInfoViewModel,
) : (PersonalInfoViewState) -> PersonalInfoViewState {
    override fun invoke(prev: PersonalInfoViewState): PersonalInfoViewState {
        val selected = prev.selectedProfessions.any { it.hasSameId(option) }

        // With selections [A, B] and option B, the result is [A] and the unselected event fires;
        // with option C, the result is [A, B, C] and the selected event fires.
        val finalTags: List<UserTag> = prev.selectedProfessions.toMutableList().apply {
            if (selected) {
                this.removeIf { it.hasSameId(option) }
            } else {
                this.add(option)
            }
        }

        val analytics = viewModel.analytics
        val properties = HashMap<String, Any>()
        // The option is logged as its toString text, while both lists are logged as list objects.
        properties["current_selected_option"] = option.toString()
        properties["previous_selected_option"] = prev.selectedProfessions
        properties["all_options"] = prev.profession
        if (selected) {
            analytics.tracker.logEvent("profile__profession_type__unselected", properties)
        } else {
            analytics.tracker.logEvent("profile__profession_type__selected", properties)
        }

        return prev.copy(
            previousProfessionSelected = prev.selectedProfessions,
            selectedProfessions = finalTags
        )
    }
}
