/*
 * Reads and writes one wallet balance node: an id, an untyped balance and a RewardType currency.
 * fromJson collects the three fields in any order and then requires all of them. toJson emits them
 * in the order of the key list.
 */
package app.graphql.adapter

import app.api.types.RewardType
import app.graphql.GetWalletsBalanceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BalanceAdapter : Adapter<GetWalletsBalanceQuery.WalletNode> {
    val BALANCE_KEYS = listOf("id", "balance", "currency")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWalletsBalanceQuery.WalletNode {
        var id: String? = null
        // AnyAdapter keeps whatever JSON value appears here without converting it to a fixed
        // Kotlin type.
        var balance: Any? = null
        var currency: RewardType? = null

        while (true) {
            when (reader.selectName(BALANCE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> balance = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // A JSON null here throws at the !! operator rather than leaving currency
                    // null. A string that matches no RewardType rawValue becomes UNKNOWN__, so an
                    // unrecognised server value does not fail parsing.
                    val tmp0 = reader.nextString()!!
                    currency = RewardType.values().find { it.rawValue == tmp0 } ?: RewardType.UNKNOWN__
                }
                else -> break
            }
        }

        // Each !! throws a NullPointerException if that field never appeared in the object, so a
        // response missing id, balance or currency fails here.
        return GetWalletsBalanceQuery.WalletNode(
            id = id!!,
            balance = balance!!,
            currency = currency!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWalletsBalanceQuery.WalletNode
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("balance")
        AnyAdapter.toJson(writer, customScalarAdapters, value.balance)

        writer.name("currency")
        // Writes the rawValue that fromJson matches on, so a read-then-write round trip keeps the
        // same text. The exception is an unmatched string, which comes back as the rawValue of
        // UNKNOWN__.
        writer.value(value.currency.rawValue)
    }
}
