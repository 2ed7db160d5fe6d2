/*
 * Fills the profession adapter with one row per tag and keeps the first option enabled only while
 * something is selected. Rows are rebuilt on every call and handed to adapter.update, which
 * animates the changes.
 */
package personalinfo

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.binding3.ProfessionStepBindingBase
import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoProfessionFragment
import app.payments.ui.SubscriptionListItem

class ProfessionsListBuilder(
    private val binding: ProfessionStepBindingBase,
    private val adapter: GroupAdapter<GroupieViewHolder>,
    private val fragment: PersonalInfoProfessionFragment,
) : Function2<List<UserTag>, List<UserTag>, Unit> {
    override fun invoke(allTags: List<UserTag>, selectedTags: List<UserTag>) {
        binding.optionOne.isEnabled = selectedTags.isNotEmpty()
        // A row is selected when any selected tag has the same id; for example, tags A, B and C
        // with B selected yield one selected row. Each row gets a new ProfessionPickHandler.
        val items: List<SubscriptionListItem> = allTags.map { professionItem ->
            SubscriptionListItem(
                userTag = professionItem,
                isSelected = selectedTags.any { selectedProfession ->
                    selectedProfession.hasSameId(professionItem)
                },
                itemClickHandler = ProfessionPickHandler(fragment),
            )
        }
        adapter.update(
            itemList = items,
            shouldAnimateChanges = true,
            updateCallBackAction = null,
        )
    }
}
