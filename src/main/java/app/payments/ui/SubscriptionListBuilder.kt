/*
 * Rebuilds the fragment's heading section with one selectable row per plan, marking the row whose
 * id matches the selected plan; a null selection marks no row.
 */
package app.payments.ui

import com.calvavo.payments.SubscriptionsFragment
import payment.SubscriptionItem

class SubscriptionListBuilder(private val fragment: SubscriptionsFragment) :
        Function2<SubscriptionItem?, List<SubscriptionItem>, Unit> {
    override fun invoke(p1: SubscriptionItem?, subList: List<SubscriptionItem>) {
        val section = fragment.headingSection
        val selectedItem = p1
        val items = subList
        val features = items.map {
            SubscriptionListItem(it, selectedItem != null && it.hasSameId(selectedItem)) {
                // A click stores the clicked plan as the selection in view model state.
                fragment.viewModel.setState {
                    copy(
                            selectedSubscription = it,
                    )
                }
            }
        }
        section.update(features)
    }
}
