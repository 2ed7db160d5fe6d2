package app.graphql.adapter

import app.graphql.GetUserChatByIdQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object GetUserChatByIdAdapter : a_2<GetUserChatByIdQuery.Data> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetUserChatByIdQuery.Data {
        var getUserChatById: GetUserChatByIdQuery.GetUserChatById? = null
        while (true) {
            // Index 0 matches "getUserChatById"; any other result ends the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 ->
                    getUserChatById =
                        b_2
                            .b(b_2.c(ChatNodeAdapter, true))
                            .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so a missing getUserChatById leaves Data with a null field instead
        // of throwing.
        return GetUserChatByIdQuery.Data(
            getUserChatById = getUserChatById,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetUserChatByIdQuery.Data,
    ) {
        writer.q1("getUserChatById")
        // This must use the same chain as d, including the true argument, so both directions treat
        // the field alike.
        b_2
            .b(b_2.c(ChatNodeAdapter, true))
            .e(writer, customScalarAdapters, value.getUserChatById)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "getUserChatById",
    )
}
