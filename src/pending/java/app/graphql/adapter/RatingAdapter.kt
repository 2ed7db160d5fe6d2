package app.graphql.adapter

import app.graphql.SubmitNPSScoreMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object RatingAdapter : a_2<SubmitNPSScoreMutation.NpsRecord> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): SubmitNPSScoreMutation.NpsRecord {
        var id: String? = null
        var user: SubmitNPSScoreMutation.User2? = null
        var score: Int? = null
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES order: 0 is id, 1 is user, 2 is score, 3 is createdAt
            // and 4 is modifiedAt.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.d(reader, customScalarAdapters)
                1 ->
                    user =
                        b_2
                            .b(b_2.d(IdAdapter2, false, 1))
                            .d(reader, customScalarAdapters)
                2 -> score = b_2.b.d(reader, customScalarAdapters)
                // createdAt and modifiedAt are typed Any, so callers get no compile-time type for
                // them.
                3 -> createdAt = b_2.e_4.d(reader, customScalarAdapters)
                4 -> modifiedAt = b_2.e_4.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, score, createdAt and modifiedAt are required, and any one missing throws
        // NullPointerException here. Only user may be null.
        return SubmitNPSScoreMutation.NpsRecord(
            id = id!!,
            user = user,
            score = score!!,
            createdAt = createdAt!!,
            modifiedAt = modifiedAt!!,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: SubmitNPSScoreMutation.NpsRecord,
    ) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.id)
        writer.q1("user")
        // Keep this chain identical to the one in d so user is written in the form it is read.
        b_2
            .b(b_2.d(IdAdapter2, false, 1))
            .e(writer, customScalarAdapters, value.user)
        writer.q1("score")
        b_2.b.e(writer, customScalarAdapters, value.score)
        writer.q1("createdAt")
        b_2.e_4.e(writer, customScalarAdapters, value.createdAt)
        writer.q1("modifiedAt")
        b_2.e_4.e(writer, customScalarAdapters, value.modifiedAt)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "user",
        "score",
        "createdAt",
        "modifiedAt",
    )
}
