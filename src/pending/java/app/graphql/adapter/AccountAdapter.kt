package app.graphql.adapter

import app.api.types.RewardType
import app.graphql.GetWalletWithTransactionsQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Maps wallet details; id, balance and currency are required, transactions is optional.
 */
object AccountAdapter : Adapter<GetWalletWithTransactionsQuery.WalletDetails> {
    val RESPONSE_NAMES: List<String> = listOf("id", "balance", "currency", "transactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetWalletWithTransactionsQuery.WalletDetails {
        var id: String? = null
        var balance: Any? = null
        var currency: RewardType? = null
        var transactions: GetWalletWithTransactionsQuery.WalletTransactions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> balance = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // A null currency throws here instead of mapping to UNKNOWN__.
                    val __rawValue = reader.nextString()!!
                    // A string matching no RewardType rawValue becomes UNKNOWN__ instead of
                    // failing.
                    currency = RewardType.values().find { it.rawValue == __rawValue } ?: RewardType.UNKNOWN__
                }
                3 -> transactions =
                    Adapters.nullable(Adapters.obj(EdgesAdapter7, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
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
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("balance")
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.balance)

        writer.name("currency")
        // Writes the enum's rawValue, so an UNKNOWN__ read writes UNKNOWN__'s own rawValue, not
        // the string that was read.
        writer.value(value.currency.rawValue)

        writer.name("transactions")
        Adapters.nullable(Adapters.obj(EdgesAdapter7, false)).toJson(writer, customScalarAdapters,
            value.transactions)
    }
}
