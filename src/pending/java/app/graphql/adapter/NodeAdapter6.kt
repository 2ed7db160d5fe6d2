package app.graphql.adapter

import app.graphql.GetWalletsBalanceQuery.WalletEdge
import app.graphql.GetWalletsBalanceQuery.WalletNode
import q2.Adapter
import q2.CustomScalarAdapters
import q2.nullable
import q2.obj
import u2.JsonReader
import u2.JsonWriter

public object NodeAdapter6 : Adapter<WalletEdge> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletEdge {
    var node: WalletNode? = null
    // Reads only while the next key resolves to "node", and any other result ends the loop. If
    // node never appears, it stays null.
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
