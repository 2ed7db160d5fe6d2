package app.graphql.adapter

import app.graphql.GetUserChatsQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object NodeAdapter8 : a_2<GetUserChatsQuery.GetUserChatsSessionEdge> {
    val RESPONSE_NAMES = listOf<String>("node")

    override fun d(reader: d_2, customScalarAdapters: f_2): GetUserChatsQuery.GetUserChatsSessionEdge {
        var node: GetUserChatsQuery.GetUserChatsSessionNode? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                // node uses the b_2.c wrapper with true around TypedNodeAdapter5, matched by e. It
                // stays null when the field is absent.
                0 -> node = b_2.b(b_2.c(TypedNodeAdapter5, true)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetUserChatsQuery.GetUserChatsSessionEdge(node = node)
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetUserChatsQuery.GetUserChatsSessionEdge) {
        writer.q1("node")
        b_2.b(b_2.c(TypedNodeAdapter5, true)).e(writer, customScalarAdapters, value.node)
    }
}
