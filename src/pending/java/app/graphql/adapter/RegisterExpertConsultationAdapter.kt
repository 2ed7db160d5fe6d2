package app.graphql.adapter

import app.graphql.RegisterExpertSessionMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Reads and writes the mutation's Data, whose only field, registerExpertConsultation, is nullable
 * and stays null when absent.
 */
object RegisterExpertConsultationAdapter : a_2<RegisterExpertSessionMutation.Data> {
    val RESPONSE_NAMES = listOf(
        "registerExpertConsultation",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): RegisterExpertSessionMutation.Data {
        var _registerExpertConsultation: RegisterExpertSessionMutation.RegisterExpertConsultation? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                // The cast to RegisterExpertConsultation? lets null through. A non-null result of
                // another type would throw ClassCastException.
                0 -> _registerExpertConsultation = b_2.b(b_2.d(DataWrapperAdapter2, false, 1)).d(reader, customScalarAdapters) as RegisterExpertSessionMutation.RegisterExpertConsultation?
                else -> break@loop
            }
        }
        return RegisterExpertSessionMutation.Data(
            _registerExpertConsultation,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: RegisterExpertSessionMutation.Data) {
        writer.q1("registerExpertConsultation")
        b_2.b(b_2.d(DataWrapperAdapter2, false, 1)).e(writer, customScalarAdapters, value.registerExpertConsultation)
    }
}
