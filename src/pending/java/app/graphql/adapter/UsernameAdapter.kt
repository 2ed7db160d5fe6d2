package app.graphql.adapter

import app.graphql.RegisterExpertSessionMutation
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * username is required, so without it the !! throws. If the field appears twice, the last value
 * wins.
 */
object UsernameAdapter : a_2<RegisterExpertSessionMutation.User2> {
    val FIELD_NAMES: List<String> = g_2.c("username")
    override fun d(reader: d_2, customScalarAdapters: f_2): RegisterExpertSessionMutation.User2 {
        var username: String? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> username = b_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegisterExpertSessionMutation.User2(
            username = username!!
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: RegisterExpertSessionMutation.User2) {
        writer.q1("username")
        b_2.a.e(writer, customScalarAdapters, value.username)
    }
}
