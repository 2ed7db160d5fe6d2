package app.graphql

import app.graphql.adapter.NpsEventsAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.o_2
import q2.q_2
import u2.e_2

class GetAllNpsEventsQuery : q_2<GetAllNpsEventsQuery.Data> {
    override fun id(): String = "cfe289d0a121f39578b9a7c85fb9114c95595ae92832f4edf5386a6755652407"
    /**
     * This differs from the class name but matches the operation name in c().
     */
    override fun name(): String = "GetAllNpsEventsData"
    override fun c(): String =
        "query GetAllNpsEventsData " +
                "{ allNpsEvents { edges { node { eventId scoreStart scoreEnd questionText createdAt modifiedAt } } } }"

    /**
     * The query declares no variables, so there is nothing to write.
     */
    override fun a(writer: e_2, customScalarAdapters: f_2) {}
    override fun b(): a_2<Data> = b_2.d(NpsEventsAdapter, false, 1)

    data class Data(val allNpsEvents: AllNpsEvents?) : o_2.a_2
    data class AllNpsEvents(val edges: List<Edge>)
    data class Edge(val node: Node?)
    /**
     * The fields follow the node selection in c(), field for field.
     */
    data class Node(
        val eventId: String,
        val scoreStart: Int,
        val scoreEnd: Int,
        val questionText: String,
        val createdAt: Any,
        val modifiedAt: Any
    )
}
