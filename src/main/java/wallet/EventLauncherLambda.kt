/*
 * Holds the details of a feedback email and, when invoked, asks the fragment's activity to send
 * it. requireActivity throws if the fragment is not attached.
 */
package wallet

import com.calvavo.profile.WalletTransactionsFragment

class EventLauncherLambda(
  private val fragment: WalletTransactionsFragment,
  private val recipient: String,
  private val subject: String,
  private val message: String,
  private val content: String,
  private val chooserTitle: String
) : () -> Unit {
  override fun invoke() {
    fragment.requireActivity().sendFeedbackEmail(recipient, subject, message, content, chooserTitle)
  }
}
