/*
 * Renders the age-range options into the Groupie adapter as selectable rows, one per option in the
 * given order. Each row is wired to its own AgeRangeClickHandler for the same fragment.
 */
package personalinfo

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.profile.model.UserTag
import com.calvavo.profile.personalinfo.PersonalInfoAgeFragment
import app.payments.ui.SubscriptionListItem

class AgeRangeListBuilder(
    private val adapter: GroupAdapter<GroupieViewHolder>,
    private val fragment: PersonalInfoAgeFragment,
) : Function2<List<UserTag>, UserTag?, Unit> {
    override fun invoke(ageOptions: List<UserTag>, selectedRange: UserTag?) {
        // An option is marked selected when hasSameId matches it against selectedRange, which may
        // be null and is passed unchanged.
        val items: List<SubscriptionListItem> = ageOptions.map { ageItem ->
            SubscriptionListItem(
                userTag = ageItem,
                isSelected = ageItem.hasSameId(selectedRange),
                itemClickHandler = AgeRangeClickHandler(fragment),
            )
        }
        adapter.update(
            itemList = items,
            shouldAnimateChanges = true,
            updateCallBackAction = null,
        )
    }
}
