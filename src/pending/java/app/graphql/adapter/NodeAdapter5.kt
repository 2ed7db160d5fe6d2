package app.graphql.adapter

import app.graphql.GetWalletWithTransactionsQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object NodeAdapter5 : Adapter<GetWalletWithTransactionsQuery.WalletTransactionEdge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetWalletWithTransactionsQuery.WalletTransactionEdge {
        var node: GetWalletWithTransactionsQuery.WalletTransactionNode? = null
        while (true) {
            // Only index 0 is handled; any other result from selectName ends the read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = Adapters.nullable(Adapters.obj(WalletTransactionNodeAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // An absent or null node stays null here instead of failing.
        return GetWalletWithTransactionsQuery.WalletTransactionEdge(
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWalletWithTransactionsQuery.WalletTransactionEdge
    ) {
        writer.name("node")
        Adapters.nullable(Adapters.obj(WalletTransactionNodeAdapter, false)).toJson(writer, customScalarAdapters,
            value.node)
    }
}
