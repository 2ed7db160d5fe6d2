package app.graphql.adapter

import app.graphql.CreateReconnectChatRequestMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object DataWrapperAdapter4 : a_2<CreateReconnectChatRequestMutation.ReconnectRequest> {
    val RESPONSE_NAMES = listOf<String>("data")

    override fun d(reader: d_2, customScalarAdapters: f_2): CreateReconnectChatRequestMutation.ReconnectRequest {
        var data: CreateReconnectChatRequestMutation.ReconnectRequestData? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                // This wraps TypedObjectAdapter with b_2.c and true rather than b_2.d. e builds
                // the same wrapper, and the two must stay matched.
                0 -> data = b_2.b(b_2.c(TypedObjectAdapter, true)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // data may be null.
        return CreateReconnectChatRequestMutation.ReconnectRequest(data = data)
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: CreateReconnectChatRequestMutation.ReconnectRequest) {
        writer.q1("data")
        b_2.b(b_2.c(TypedObjectAdapter, true)).e(writer, customScalarAdapters, value.data)
    }
}
