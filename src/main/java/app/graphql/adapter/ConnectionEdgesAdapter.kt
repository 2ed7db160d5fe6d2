/*
 * Converts GetWalletDataQuery.GetWallet to and from a JSON object holding one edges array. Each
 * element is handled by NodeResponseAdapter inside obj() and nullable(), so individual entries may
 * be null while the list itself is required.
 */
package app.graphql.adapter

import app.graphql.GetWalletDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConnectionEdgesAdapter : Adapter<GetWalletDataQuery.GetWallet> {
    val RESPONSE_NAMES = listOf(
        "edges",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletDataQuery.GetWallet {
        var _edges: List<GetWalletDataQuery.Edge?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _edges = NodeResponseAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the edges name never appeared, _edges is still null and !! throws a
        // NullPointerException instead of returning a wallet.
        return GetWalletDataQuery.GetWallet(
            _edges!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWalletDataQuery.GetWallet) {
        writer.name("edges")
        NodeResponseAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
