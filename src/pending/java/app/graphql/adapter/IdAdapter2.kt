package app.graphql.adapter

import app.graphql.SubmitNPSScoreMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Reads and writes the single id field of User2.
 */
object IdAdapter2 : a_2<SubmitNPSScoreMutation.User2> {
    val RESPONSE_NAMES = listOf(
        "id",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): SubmitNPSScoreMutation.User2 {
        var _id: String? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _id = b_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id is required. A User2 without an id, or with a null one, throws NullPointerException
        // here.
        return SubmitNPSScoreMutation.User2(
            _id!!,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: SubmitNPSScoreMutation.User2) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.id)
    }
}
