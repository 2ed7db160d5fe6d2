/*
 * Converts the wallet-details object of GetWalletWithTransactionsQuery between JSON and
 * WalletDetails. fromJson walks the object's fields by their position in RESPONSE_NAMES and keeps
 * each one in a nullable local. It builds the result once selectName returns no further listed
 * index. toJson writes the same four names in the same order. The nested transactions object goes
 * to EdgesAdapter7, wrapped by obj() and nullable() so that its braces and a JSON null are handled
 * around it.
 */
package app.graphql.adapter

import app.api.types.RewardType
import app.graphql.GetWalletWithTransactionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AccountAdapter : Adapter<GetWalletWithTransactionsQuery.WalletDetails> {
    /**
     * Order matters here: selectName returns an index into this list, and the when branches below
     * depend on 0 to 3 standing for id, balance, currency and transactions.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "balance", "currency", "transactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetWalletWithTransactionsQuery.WalletDetails {
        var id: String? = null
        var balance: Any? = null
        var currency: RewardType? = null
        var transactions: GetWalletWithTransactionsQuery.WalletTransactions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> balance = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    val __rawValue = reader.nextString()!!
                    // An unrecognised currency string maps to UNKNOWN__ instead of failing. A JSON
                    // null makes nextString()!! throw.
                    currency = RewardType.values().find { it.rawValue == __rawValue } ?: RewardType.UNKNOWN__
                }
                3 -> transactions =
                    EdgesAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, balance and currency are required, so if any key never appeared its !! throws
        // NullPointerException. Only transactions may stay null.
        return GetWalletWithTransactionsQuery.WalletDetails(
            id = id!!,
            balance = balance!!,
            currency = currency!!,
            transactions = transactions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWalletWithTransactionsQuery.WalletDetails
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("balance")
        AnyAdapter.toJson(writer, customScalarAdapters, value.balance)

        writer.name("currency")
        writer.value(value.currency.rawValue)

        writer.name("transactions")
        EdgesAdapter7.obj().nullable().toJson(writer, customScalarAdapters,
            value.transactions)
    }
}
