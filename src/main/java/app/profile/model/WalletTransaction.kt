/*
 * Records one wallet transaction; all fields are optional and the type is stored as an integer
 * code.
 */
package app.profile.model

import app.view.util.TransactionType

data class WalletTransaction (
        val id:String? = null,
        val createdAt: String? = null,
        @JvmField val description: String? = null,
        val transactionType: Int = 0,
        val amount: Float? = null
){
        override fun toString(): String {
                return "WalletTransaction(id=$id, createdAt=$createdAt, " +
                         "description=$description, " +
                        "transactionType=${TransactionType.nameOrNull(transactionType)}, " +
                         "amount=$amount)"
        }
}
