package app.graphql.adapter

import app.graphql.SubmitNPSScoreMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Wraps the single nullable npsRecord field. The key e writes is the same one RESPONSE_NAMES
 * lists, so both directions use "npsRecord".
 */
object NpsRecordAdapter : a_2<SubmitNPSScoreMutation.SubmitNpsScore> {
    val RESPONSE_NAMES = listOf(
        "npsRecord",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): SubmitNPSScoreMutation.SubmitNpsScore {
        var _npsRecord: SubmitNPSScoreMutation.NpsRecord? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _npsRecord = b_2.b(b_2.d(RatingAdapter, false, 1)).d(reader, customScalarAdapters) as SubmitNPSScoreMutation.NpsRecord?
                else -> break@loop
            }
        }
        return SubmitNPSScoreMutation.SubmitNpsScore(
            _npsRecord,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: SubmitNPSScoreMutation.SubmitNpsScore) {
        writer.q1("npsRecord")
        b_2.b(b_2.d(RatingAdapter, false, 1)).e(writer, customScalarAdapters, value.npsRecord)
    }
}
