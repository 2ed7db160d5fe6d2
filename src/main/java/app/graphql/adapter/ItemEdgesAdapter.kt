/*
 * Converts the WalletConnection of GetWalletsBalanceQuery to and from JSON, delegating every entry
 * of its edges array to NodeAdapter6. toJson writes the list through the same adapter chain that
 * fromJson reads with, so reading and writing agree on shape.
 */
package app.graphql.adapter

import app.graphql.GetWalletsBalanceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ItemEdgesAdapter : Adapter<GetWalletsBalanceQuery.WalletConnection> {
  public val RESPONSE_NAMES: List<String> = listOf("edges")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetWalletsBalanceQuery.WalletConnection {
    var edges: List<GetWalletsBalanceQuery.WalletEdge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = NodeAdapter6.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // edges!! requires the key to be present. An empty array gives an empty list, and an array of
    // two nulls gives a list with two null entries, but an absent key throws NullPointerException.
    return GetWalletsBalanceQuery.WalletConnection(
      edges = edges!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetWalletsBalanceQuery.WalletConnection,
  ) {
    writer.name("edges")
    NodeAdapter6.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
