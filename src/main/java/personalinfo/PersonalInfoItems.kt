package personalinfo

import app.payments.ui.SubscriptionListItem
import app.profile.model.UserTag
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.OnAsyncUpdateListener

/** Replaces the list's rows (diffed off the main thread, moves animated when asked). */
fun GroupAdapter<*>.update(
    itemList: List<Group>,
    shouldAnimateChanges: Boolean,
    updateCallBackAction: OnAsyncUpdateListener?
) = updateAsync(itemList, shouldAnimateChanges, updateCallBackAction)

/** A tag row of the wizard (age range, profession), as its list builders name the arguments. */
fun SubscriptionListItem(userTag: UserTag, isSelected: Boolean, itemClickHandler: (UserTag) -> Unit): SubscriptionListItem =
    SubscriptionListItem(userTag, isSelected, itemClickHandler)

/** A tag row of the wizard (education), as its list builder names the arguments. */
fun SubscriptionListItem(isSelected: Boolean, subscription: UserTag, onSelected: (UserTag) -> Unit): SubscriptionListItem =
    SubscriptionListItem(subscription, isSelected, onSelected)
