package app.graphql.adapter

import app.graphql.GetAllNpsEventsQuery
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * edges is required. If the loop ends without reading it, the !! below throws.
 */
object EdgesAdapter4 : a_2<GetAllNpsEventsQuery.AllNpsEvents> {
    val FIELD_NAMES: List<String> = g_2.c("edges")
    override fun d(reader: d_2, customScalarAdapters: f_2): GetAllNpsEventsQuery.AllNpsEvents {
        var edges: List<GetAllNpsEventsQuery.Edge?>? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> edges = b_2.a(b_2.b(b_2.d(NodeAdapter4, false, 1))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetAllNpsEventsQuery.AllNpsEvents(
            edges = edges!!
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetAllNpsEventsQuery.AllNpsEvents) {
        writer.q1("edges")
        // This mirrors the chain used in d, so written edges read back through it unchanged in
        // shape.
        b_2.a(b_2.b(b_2.d(NodeAdapter4, false, 1))).b(writer, customScalarAdapters, value.edges)
    }
}
