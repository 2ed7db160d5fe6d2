/*
 * Converts one GetWalletDataQuery.Edge element between JSON and its object form.
 * ConnectionEdgesAdapter calls it for each entry of the wallet's edges list, and the nested node
 * object is delegated to WalletAdapter3.
 */
package app.graphql.adapter

import app.graphql.GetWalletDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeResponseAdapter : Adapter<GetWalletDataQuery.Edge> {
    val RESPONSE_NAMES = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletDataQuery.Edge {
        var _node: GetWalletDataQuery.Node? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // node is optional: a missing or null value leaves _node null and the Edge is
                // still returned.
                0 -> _node = WalletAdapter3.obj().nullable().fromJson(reader, customScalarAdapters) as GetWalletDataQuery.Node?
                else -> break@loop
            }
        }
        return GetWalletDataQuery.Edge(
            _node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWalletDataQuery.Edge) {
        writer.name("node")
        // Writes null for a null node; otherwise writes WalletAdapter3's fields inside a new
        // object.
        WalletAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
