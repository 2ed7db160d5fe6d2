package app.graphql.adapter

import app.graphql.CreateReconnectChatRequestMutation.CreateReconnectChatRequestData
import app.graphql.CreateReconnectChatRequestMutation.ReconnectRequest
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Handles the reconnectRequest key. Its ReconnectRequest value goes through CreateUserRequest in
 * both directions.
 */
object ReconnectRequestAdapter: a_2<CreateReconnectChatRequestData> {
    val RESPONSE_NAMES = listOf("reconnectRequest")
    override fun d(reader: d_2, customScalarAdapters: f_2): CreateReconnectChatRequestData {
        // This stays null if the key is missing, because any index other than 0 ends the loop.
        var reconnectRequest: ReconnectRequest? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> reconnectRequest = b_2.b(b_2.d(
                    CreateUserRequest, false, 1
                )).d(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateReconnectChatRequestData(
            reconnectRequest = reconnectRequest
        )
    }

    /**
     * Key first, then value, with the same chain as d so that both directions agree.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: CreateReconnectChatRequestData) {
        writer.q1("reconnectRequest")
        b_2.b(b_2.d(
            CreateUserRequest, false, 1
        )).e(writer, customScalarAdapters, value.reconnectRequest)
    }
}
