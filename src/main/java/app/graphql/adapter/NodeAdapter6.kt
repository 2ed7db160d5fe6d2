/*
 * Converts one wallet edge, an object with a single nullable "node", to WalletEdge and back, with
 * BalanceAdapter handling the node's own fields.
 */
package app.graphql.adapter

import app.graphql.GetWalletsBalanceQuery.WalletEdge
import app.graphql.GetWalletsBalanceQuery.WalletNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NodeAdapter6 : Adapter<WalletEdge> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletEdge {
    var node: WalletNode? = null
    // Only index 0 ("node") is read, and any other result ends the loop. A repeated "node"
    // overwrites the earlier one. If "node" is absent, the edge is built with a null node.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      node = BalanceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return WalletEdge(
      node = node
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WalletEdge,
  ) {
    writer.name("node")
    BalanceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  public val RESPONSE_NAMES: List<String> = listOf("node")
}
