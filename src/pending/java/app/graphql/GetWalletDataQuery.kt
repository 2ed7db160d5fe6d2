package app.graphql

import app.api.types.RewardType
import app.graphql.adapter.GetWalletAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.Operation
import app.graphql.api.Query
import app.graphql.json.JsonWriter

class GetWalletDataQuery : Query<GetWalletDataQuery.Data> {
  override val operationId: String
    get() = "5ebc918db833b092e8f21cf90065444ada2a784df74b626f5f762b448c267a1e"

  override val operationName: String
    get() = "GetWalletData"

  override val document: String
    get() =
        "query GetWalletData { getWallet { edges { node { id currency balance pricePerMinute minReconnectMinutesRequired minExtensionMinutesRequired } } } }"

  override fun adapter(): Adapter<Data> = Adapters.adapterOf(GetWalletAdapter, false, 1)

  /**
   * Writes nothing because document declares no variables.
   */
  override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  data class Data(
    val getWallet: GetWallet?,
  ) : Operation.Data

  /**
   * edges is non-null but may be empty, and each node is nullable, so callers must check nodes for
   * null.
   */
  data class GetWallet(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * balance is typed Any, so callers must cast it.
   */
  data class Node(
    val id: String,
    val currency: RewardType,
    val balance: Any,
    val pricePerMinute: Double?,
    val minReconnectMinutesRequired: Int?,
    val minExtensionMinutesRequired: Int?,
  )
}
