/*
 * Describes a GraphQL query with no variables that fetches each timeslot's id, name, start, end
 * and icon URL, and hands the Apollo runtime the query text, a fixed id, the operation name and
 * the response adapter. The nested data classes mirror the selection set: the connection's edges
 * list may hold null entries, and each edge wraps an optional Node.
 */
package app.graphql

import app.graphql.adapter.AllTimeslotsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField

class GetNotificationSnoozeQuery() : Query<GetNotificationSnoozeQuery.Data> {
  data class Data(
    val allTimeslots: AllTimeslots?,
  ) : Query.Data

  data class AllTimeslots(
    val edges: List<Edge?>,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val id: String,
    val name: String,
    val start: Any,
    val end: Any,
    val iconUrl: String?,
  )

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // this operation has no variables
  }

  override fun adapter(): Adapter<Data> = AllTimeslotsAdapter.obj()

  override fun document(): String =
    "query getNotificationSnooze { allTimeslots { edges { node { id name start end iconUrl } } } }"

  override fun id(): String = "55fd9e5536d9a2c1d91aaa169ece33195a1a5b5ebe3ccd37f32f024897893d99"


  override fun rootField(): CompiledField = rootFieldOf("Query")


  override fun name(): String = "getNotificationSnooze"
}
