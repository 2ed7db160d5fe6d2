package app.graphql.adapter

import app.graphql.GetUserChatsQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object UserChatsQueryAdapter : a_2<GetUserChatsQuery.GetUserChatsData> {
    val RESPONSE_NAMES = listOf<String>("getUserChats")

    override fun d(reader: d_2, customScalarAdapters: f_2): GetUserChatsQuery.GetUserChatsData {
        var getUserChats: GetUserChatsQuery.GetUserChats? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                // Read and write build this wrapper with the same arguments, so keep e in step
                // with this line.
                0 -> getUserChats = b_2.b(b_2.d(NodeEdgesAdapter, false, 1)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // getUserChats stays null when the field never appears, since nothing checks it.
        return GetUserChatsQuery.GetUserChatsData(getUserChats = getUserChats)
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetUserChatsQuery.GetUserChatsData) {
        writer.q1("getUserChats")
        b_2.b(b_2.d(NodeEdgesAdapter, false, 1)).e(writer, customScalarAdapters, value.getUserChats)
    }
}
