/*
 * A no-argument action that closes the given wallet transactions fragment when invoked.
 */
package wallet

import app.view.closeFragment
import com.calvavo.profile.WalletTransactionsFragment

class FragmentActionLambda(private val fragment: WalletTransactionsFragment) : () -> Unit {
  override fun invoke() { fragment.closeFragment() }
}
