package app.graphql.adapter

import app.graphql.RegisterExpertSessionMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Holds the nullable data field, whose contents go through ChatMemberAdapter. A missing data key
 * leaves it null.
 */
object DataWrapperAdapter2 : a_2<RegisterExpertSessionMutation.RegisterExpertConsultation> {
    val RESPONSE_NAMES = listOf(
        "data",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): RegisterExpertSessionMutation.RegisterExpertConsultation {
        var _data: RegisterExpertSessionMutation.Data1? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                // The cast to Data1? lets null through. A non-null result of another type would
                // throw ClassCastException.
                0 -> _data = b_2.b(b_2.d(ChatMemberAdapter, false, 1)).d(reader, customScalarAdapters) as RegisterExpertSessionMutation.Data1?
                else -> break@loop
            }
        }
        return RegisterExpertSessionMutation.RegisterExpertConsultation(
            _data,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: RegisterExpertSessionMutation.RegisterExpertConsultation) {
        writer.q1("data")
        b_2.b(b_2.d(ChatMemberAdapter, false, 1)).e(writer, customScalarAdapters, value.data)
    }
}
