package app.graphql.adapter

import app.graphql.GenerateOtpMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object PhoneVerificationResultAdapter : a_2<GenerateOtpMutation.GenerateOtpPayload> {
    val RESPONSE_NAMES = listOf(
        "phoneNumber",
        "success",
        "message",
    )

    /**
     * All three fields are optional. A payload with none of them yields an object holding three
     * nulls.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): GenerateOtpMutation.GenerateOtpPayload {
        var _phoneNumber: String? = null
        // success is typed String and uses the same adapter as phoneNumber and message, so it
        // holds text, not a Boolean.
        var _success: String? = null
        var _message: String? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _phoneNumber = b_2.f.d(reader, customScalarAdapters)
                1 -> _success = b_2.f.d(reader, customScalarAdapters)
                2 -> _message = b_2.f.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GenerateOtpMutation.GenerateOtpPayload(
            _phoneNumber,
            _success,
            _message,
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: GenerateOtpMutation.GenerateOtpPayload) {
        writer.q1("phoneNumber")
        b_2.f.e(writer, customScalarAdapters, value.phoneNumber)
        writer.q1("success")
        b_2.f.e(writer, customScalarAdapters, value.success)
        writer.q1("message")
        b_2.f.e(writer, customScalarAdapters, value.message)
    }
}
