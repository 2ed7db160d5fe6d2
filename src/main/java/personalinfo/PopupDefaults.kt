package personalinfo

import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoViewModel

/**
 * The education step's reducer for a picked row (the name its click handler uses): the tag becomes
 * the selected education.
 */
class PopupDefaults(
    private val viewModel: PersonalInfoViewModel,
    private val selected: UserTag,
) : (PersonalInfoViewState) -> PersonalInfoViewState {
    override fun invoke(state: PersonalInfoViewState): PersonalInfoViewState =
        state.copy(selectedEducation = selected)
}
