package app.graphql.adapter

import app.graphql.GetCommentsForPostQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Reads and writes the "edges" list of a GetComments result. The adapter chain around
 * NodeWrapperAdapter must stay identical in d and e, or written values won't read back.
 */
object EdgesDataAdapter : a_2<GetCommentsForPostQuery.GetComments> {
    val RESPONSE_NAMES = listOf("edges")

    override fun d(
        reader: d_2,
        customScalarAdapters: f_2
    ): GetCommentsForPostQuery.GetComments {
        var edges: List<GetCommentsForPostQuery.NodeWrapper?>? = null
        while (true) {
            // Index 0 is "edges"; any other result from b1 ends the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> edges = b_2.a(b_2.b(b_2.d(NodeWrapperAdapter, false, 1))).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges is required: if the key never appeared, !! throws NullPointerException here.
        return GetCommentsForPostQuery.GetComments(
            edges = edges!!
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetCommentsForPostQuery.GetComments
    ) {
        writer.q1("edges")
        b_2.a(b_2.b(b_2.d(NodeWrapperAdapter, false, 1))).e(writer, customScalarAdapters, value.edges)
    }
}
