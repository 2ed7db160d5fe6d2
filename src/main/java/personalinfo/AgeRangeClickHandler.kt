/*
 * Turns a tapped age-range tag into a state change: each tap reads the fragment's current view
 * model and gives it an AgeRangeSelectionReducer for that tag.
 */
package personalinfo

import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoAgeFragment

class AgeRangeClickHandler(
    private val fragment: PersonalInfoAgeFragment,
) : Function1<UserTag, Unit> {
    override fun invoke(selected: UserTag) {
        val viewModel = fragment.viewModel
        viewModel.setState(
            AgeRangeSelectionReducer(
                viewModel = viewModel,
                selectedRange = selected,
            )
        )
    }
}
