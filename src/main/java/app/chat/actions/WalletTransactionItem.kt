/*
 * One item class serves two row types. Each secondary constructor picks the layout and sets kind
 * and payload. bindItem branches on kind to cast both the binding and the payload to the matching
 * classes. A transaction row gets a credit flag, an amount line and a date title, while warning
 * rows count as the same as any item when diffed.
 */
package app.chat.actions

import androidx.databinding.ViewDataBinding
import app.databinding3.TitleTextBinding
import app.binding3.TransactionItemBindingBase
import app.list.DiffItem
import app.profile.model.WalletTransaction
import app.time.formatTime
import app.view.BindingItem
import app.warning.ChatWarningMessage
import com.calvavo.R
import java.time.Instant

// Kind 0 holds a chat warning message, kind 1 a wallet transaction
class WalletTransactionItem : BindingItem<ViewDataBinding> {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        when (kind) {
            0 -> {
                binding as TitleTextBinding
                binding.titleText = (payload as ChatWarningMessage).text(context).toString()
            }
            else -> {
                binding as TransactionItemBindingBase
                // Type 1 sets credit to true, type 2 to false, and any other type to null. The
                // subtitle then picks amount_debited only when credit is true, so null falls
                // through to amount_credited.
                binding.credit = (payload as WalletTransaction).let {
                    when (it.transactionType) {
                        POINT_DEBIT -> true
                        POINT_CREDIT -> false
                        else -> null
                    }
                }
                binding.transaction = (payload as WalletTransaction)
                // A null amount reaches the format argument as the text null, because
                // null?.toInt() gives null and its toString gives that text.
                binding.subtitleText = context.getString(
                    if (binding.credit == true) {
                        R.string.amount_debited
                    } else {
                        R.string.amount_credited
                    },
                    (payload as WalletTransaction).amount?.toInt().toString()
                )
                // This keeps the first 19 characters of createdAt and appends .0Z for
                // Instant.parse. A null createdAt becomes the text null.0Z and fails to parse, and
                // a shorter string throws on substring. Either way the catch yields null, the safe
                // call skips formatTime, and titleText becomes null.
                binding.titleText = try {
                    Instant.parse(
                        (payload as WalletTransaction).createdAt?.substring(0, 19) + ".0Z"
                    )
                }catch (e : Exception){
                    null
                }?.formatTime(showDate = true)
            }
        }
    }

    override fun isSameAs(other: DiffItem): Boolean {
        return when (kind) {
            // Kind 0 is the same as any other item; kind 1 uses BindingItem's comparison.
            0 -> true
            else -> super.isSameAs(other)
        }
    }

    /**
     * kind and payload are set only by the two constructors below and must agree, since bindItem
     * casts payload by kind.
     */
    val kind: Int
    val payload: Any

    constructor(walletTransaction: WalletTransaction) : super(
        R.layout.list_item_wallet_transaction
    ) {
        kind = 1
        payload = walletTransaction
    }

    constructor(warningMessage: ChatWarningMessage) : super(
        R.layout.list_item_chat_message_warning
    ) {
        kind = 0
        payload = warningMessage
    }
}

// The wallet's transaction type codes for points taken and points given (TransactionType: 1 DEBIT, 2 CREDIT).
private const val POINT_DEBIT = 1
private const val POINT_CREDIT = 2
