/*
 * Handles one edge of the wallet-transaction connection. The edge holds a single node, which
 * WalletTransactionNodeAdapter reads and writes as a nested object.
 */
package app.graphql.adapter

import app.graphql.GetWalletWithTransactionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter5 : Adapter<GetWalletWithTransactionsQuery.WalletTransactionEdge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetWalletWithTransactionsQuery.WalletTransactionEdge {
        var node: GetWalletWithTransactionsQuery.WalletTransactionNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing node key and an explicit JSON null both leave node null, and the edge
                // is still built, since nothing in it is required.
                0 -> node = WalletTransactionNodeAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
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
        // Writing mirrors reading: a null node is written as JSON null under the node name rather
        // than left out.
        WalletTransactionNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.node)
    }
}
