/*
 * Describes a GraphQL query with no variables that fetches each NPS event's ID, score range,
 * question text and timestamps. Apollo sends the document text, reads the response through
 * NpsEventsAdapter and yields the nested Data classes. Data holds an optional connection whose
 * edges and nodes may each be null.
 */
package app.graphql

import app.graphql.adapter.NpsEventsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetAllNpsEventsQuery : Query<GetAllNpsEventsQuery.Data> {
    override fun id(): String = "cfe289d0a121f39578b9a7c85fb9114c95595ae92832f4edf5386a6755652407"
    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String = "GetAllNpsEventsData"
    override fun document(): String =
        "query GetAllNpsEventsData " +
                "{ allNpsEvents { edges { node { eventId scoreStart scoreEnd questionText createdAt modifiedAt } } } }"

    /**
     * This is left empty because the document declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
    override fun adapter(): Adapter<Data> = NpsEventsAdapter.obj()

    data class Data(val allNpsEvents: AllNpsEvents?) : Query.Data
    data class AllNpsEvents(val edges: List<Edge?>)
    data class Edge(val node: Node?)
    data class Node(
        val eventId: String,
        val scoreStart: Int,
        val scoreEnd: Int,
        val questionText: String,
        val createdAt: Any,
        val modifiedAt: Any
    )
}
