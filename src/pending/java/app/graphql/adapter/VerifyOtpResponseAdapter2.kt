package app.graphql.adapter

import app.graphql.VerifyOtpMutation.Data
import app.graphql.VerifyOtpMutation.VerifyOtpResult
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Top-level data of the OTP verification. verifyOtp may be null.
 */
object VerifyOtpResponseAdapter2 : Adapter<Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var _verifyOtp: VerifyOtpResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _verifyOtp = Adapters.nullable(ContactResultAdapter.obj())
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing "verifyOtp" key leaves the result null instead of throwing.
        return Data(_verifyOtp)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("verifyOtp")
        // ContactResultAdapter handles the nested object on both read and write.
        Adapters.nullable(ContactResultAdapter.obj())
            .toJson(writer, customScalarAdapters, value.verifyOtp)

    }

    val RESPONSE_NAMES = listOf("verifyOtp")
}
