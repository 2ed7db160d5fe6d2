/*
 * Renders a wallet transaction list into the fragment's adapter and passes failures to
 * DefaultActionHandler.
 */
package wallet

import com.calvavo.profile.WalletTransactionsFragment
import app.profile.model.WalletTransaction
import app.chat.actions.WalletTransactionItem
import app.conversations.NoChatRequestsItem
import app.ui.route.Result

class WalletTransactionsUpdater(
    private val fragment: WalletTransactionsFragment
) : (List<WalletTransaction>?, Result<*>) -> Unit {
    override fun invoke(
        transactions: List<WalletTransaction>?,
        transactionsResource: Result<*>) {
        // A null list leaves the adapter untouched. An empty list replaces its contents with a
        // single empty-state item.
        transactions?.let {
            with(fragment) {
                if (it.isEmpty()) {
                    adapter.clear()
                    adapter.add(NoChatRequestsItem(1))
                } else {
                    val items = it.map { tr -> WalletTransactionItem(tr) }
                    // New items are appended after the load state is removed, so items already in
                    // the adapter stay.
                    items.takeIf { it.isNotEmpty() }?.let {
                        adapter.removeLoadState()
                        adapter.addAll(it)
                    }
                }
            }
        }

        // Checked separately from the list, so a failure is dispatched even when a list was also
        // rendered above.
        if (transactionsResource is Result.Failure) {
            DefaultActionHandler.dispatch(transactionsResource.errorResponse, fragment.requireActivity())
        }
    }
}
