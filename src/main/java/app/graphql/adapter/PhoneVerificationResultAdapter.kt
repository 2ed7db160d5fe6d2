/*
 * Converts GenerateOtpMutation.GenerateOtp between JSON and its object form, with three optional
 * string fields: phoneNumber, success and message. NullableStringAdapter reads and writes each
 * one, so any of them may be null or absent without failing. The object is built from whatever was
 * collected once the loop stops.
 */
package app.graphql.adapter

import app.graphql.GenerateOtpMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhoneVerificationResultAdapter : Adapter<GenerateOtpMutation.GenerateOtp> {
    /**
     * The indices 0, 1 and 2 used in fromJson follow this list's order.
     */
    val RESPONSE_NAMES = listOf(
        "phoneNumber",
        "success",
        "message",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateOtpMutation.GenerateOtp {
        var _phoneNumber: String? = null
        var _success: String? = null
        var _message: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // success is read as a string, not a boolean, so its value is passed on as text.
                1 -> _success = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GenerateOtpMutation.GenerateOtp(
            _phoneNumber,
            _success,
            _message,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateOtpMutation.GenerateOtp) {
        writer.name("phoneNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("success")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.success)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
