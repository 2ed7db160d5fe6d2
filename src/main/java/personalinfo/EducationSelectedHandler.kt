/*
 * Callback for selecting an education row: it reads the fragment's viewModel when called and
 * passes setState a PopupDefaults built from that model and the chosen tag.
 */
package personalinfo

import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoEducationFragment

class EducationSelectedHandler(
    private val fragment: PersonalInfoEducationFragment
) : (UserTag) -> Unit {
    override fun invoke(selected: UserTag) {
        val model = fragment.viewModel
        model.setState(
            PopupDefaults(model, selected)
        )
    }
}
