/*
 * Rebuilds the education list in a Groupie adapter from the given tags. Each UserTag becomes a
 * SubscriptionListItem, marked selected when hasSameId matches the selected education. Each row
 * gets its own EducationSelectedHandler bound to the fragment, so picking a row goes back through
 * the fragment's viewModel.
 */
package personalinfo

import app.payments.ui.SubscriptionListItem
import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoEducationFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class EducationsUpdater(
    private val adapter: GroupAdapter<GroupieViewHolder>,
    private val fragment: PersonalInfoEducationFragment
) : (List<UserTag>, UserTag?) -> Unit {
    override fun invoke(educations: List<UserTag>, selectedEducation: UserTag?) {
        adapter.updateAsync(
            educations.map {
                SubscriptionListItem(
                    subscription = it,
                    isSelected = it.hasSameId(selectedEducation),
                    onSelected = EducationSelectedHandler(fragment)
                )
            },
            true,
            null
        )
    }
}
