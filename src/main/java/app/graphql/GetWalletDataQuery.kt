/*
 * Defines a GraphQL query with no variables that reads wallet entries, following the same Apollo
 * operation pattern as CreateOrderMutation. The adapter from adapter() parses the reply into Data.
 */
package app.graphql

import app.api.types.RewardType
import app.graphql.adapter.GetWalletAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetWalletDataQuery : Query<GetWalletDataQuery.Data> {
  val operationId: String
    get() = "5ebc918db833b092e8f21cf90065444ada2a784df74b626f5f762b448c267a1e"

  val operationName: String
    get() = "GetWalletData"

  val document: String
    get() =
        "query GetWalletData { getWallet { edges { node { id currency balance pricePerMinute minReconnectMinutesRequired minExtensionMinutesRequired } } } }"

  override fun id(): String = operationId

  override fun name(): String = operationName

  override fun document(): String = document

  override fun rootField(): CompiledField = rootFieldOf("Query")

  override fun adapter(): Adapter<Data> = GetWalletAdapter.obj()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  data class Data(
    val getWallet: GetWallet?,
  ) : Query.Data

  /**
   * Both the list's entries and each edge's node may be null, so callers filter them out before
   * using a Node.
   */
  data class GetWallet(
    val edges: List<Edge?>,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * balance is typed Any, unlike pricePerMinute, so its runtime type must be checked before any
   * arithmetic.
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
