/*
 * Handles a picked profession tag by giving the fragment's view model a ProfessionTypeUpdater
 * built from the tag and that model, through setState; ProfessionSelectHandler does the same.
 */
package personalinfo

import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoProfessionFragment
import kotlin.jvm.internal.Lambda

class ProfessionPickHandler(
    val fragment: PersonalInfoProfessionFragment
) : Lambda<Unit>(1), (UserTag) -> Unit {
    public override fun invoke(p1: UserTag) {
        val model = this.fragment.viewModel
        model.setState(ProfessionTypeUpdater(p1, model))
    }
}
