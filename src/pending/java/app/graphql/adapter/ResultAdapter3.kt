package app.graphql.adapter

import app.graphql.ResumeChatMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object ResultAdapter3 : a_2<ResumeChatMutation.ResumeChat> {
    /**
     * success, message and data map to indices 0, 1 and 2 in d, so reordering names means
     * renumbering the branches.
     */
    val RESPONSE_NAMES = listOf<String>("success", "message", "data")

    override fun d(reader: d_2, customScalarAdapters: f_2): ResumeChatMutation.ResumeChat {
        var success: Boolean? = null
        var message: String? = null
        var data: ResumeChatMutation.ResumeChatData? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> success = b_2.i.d(reader, customScalarAdapters)
                1 -> message = b_2.f.d(reader, customScalarAdapters)
                // This uses the b_2.c wrapper with true around ProfileSessionsAdapter, and e
                // builds the same one.
                2 -> data =
                    b_2.b(b_2.c(ProfileSessionsAdapter, true)).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields may stay null, and a missing success is null, not false.
        return ResumeChatMutation.ResumeChat(
                success = success,
                message = message,
                data = data
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: ResumeChatMutation.ResumeChat) {
        writer.q1("success")
        b_2.i.e(writer, customScalarAdapters, value.success)
        writer.q1("message")
        b_2.f.e(writer, customScalarAdapters, value.message)
        writer.q1("data")
        b_2.b(b_2.c(ProfileSessionsAdapter, true)).e(writer, customScalarAdapters, value.data)
    }
}
