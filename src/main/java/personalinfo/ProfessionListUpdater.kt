/*
 * Renders the profession step from each view state. It enables the first option button and
 * rebuilds the adapter with one item per profession tag. Each item is marked selected when it
 * matches a selected profession, and taps are wired to ProfessionSelectHandler.
 */
package personalinfo

import app.binding3.ProfessionStepBindingBase
import app.payments.ui.SubscriptionListItem
import app.result2.Idle
import com.calvavo.profile.personalinfo.PersonalInfoProfessionFragment
import kotlin.jvm.internal.Lambda
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ProfessionListUpdater(
    val target: ProfessionStepBindingBase,
    val adapter: GroupAdapter<GroupieViewHolder>,
    val fragment: PersonalInfoProfessionFragment
) : Lambda<Unit>(1), (PersonalInfoViewState) -> Unit {
    public override fun invoke(p1: PersonalInfoViewState) {
        val state = p1
        // Enabled only with at least one selected profession and updateProfileState not Idle; for
        // example, one selection with Loading gives true.
        this.target.optionOne.setEnabled((!state.selectedProfessions.isEmpty()) && ((state.updateProfileState is Idle).not()))
        // A tag counts as selected when any selected profession hasSameId with it, so matching
        // does not depend on equals.
        this.adapter.updateAsync(state.profession.map { userTag ->
            val isSelected = state.selectedProfessions.any { selected ->
                selected.hasSameId(userTag)
            }
            SubscriptionListItem(userTag, isSelected, ProfessionSelectHandler(this.fragment))
        }, true, null)
    }
}
