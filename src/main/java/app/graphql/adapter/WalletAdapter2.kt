/*
 * Converts the wallet returned by the redeem-wallet-amount mutation between JSON and
 * RedeemWalletAmountMutation.Wallet. It reads id, currency and balance, and writes them back in
 * that order.
 */
package app.graphql.adapter

import app.api.types.RewardType
import app.graphql.RedeemWalletAmountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object WalletAdapter2 : Adapter<RedeemWalletAmountMutation.Wallet> {
  val RESPONSE_NAMES: List<String> = listOf("id", "currency", "balance")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemWalletAmountMutation.Wallet {
    var id: String? = null
    // currency is typed as RewardType, so it is parsed by matching RewardType raw values.
    var currency: RewardType? = null
    var balance: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          val v = reader.nextString()!!
          // A raw value that matches nothing gives RewardType.UNKNOWN__ rather than an error.
          currency = RewardType.entries.find { it.rawValue == v } ?: RewardType.UNKNOWN__
        }
        // balance is kept as the untyped value AnyAdapter returns, with no numeric conversion
        // here.
        2 -> balance = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required, and a missing one makes its !! throw.
    return RedeemWalletAmountMutation.Wallet(
        id = id!!,
        currency = currency!!,
        balance = balance!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemWalletAmountMutation.Wallet) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("currency")
    writer.value(value.currency.value)
    writer.name("balance")
    AnyAdapter.toJson(writer, customScalarAdapters, value.balance)
  }
}
