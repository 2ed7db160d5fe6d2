/*
 * Converts the GenerateOtpMutation.Data response root to and from JSON. Its single field,
 * generateOtp, is a nested object handed to PhoneVerificationResultAdapter, wrapped so that the
 * nested object is opened and closed and a null passes through unchanged.
 */
package app.graphql.adapter

import app.graphql.GenerateOtpMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GenerateOtpAdapter : Adapter<GenerateOtpMutation.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GenerateOtpMutation.Data {
        var generateOtp: GenerateOtpMutation.GenerateOtp? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If generateOtp is missing or null, Data is still built with a null field,
                // because nothing in this object is required.
                0 ->
                    generateOtp =
                        PhoneVerificationResultAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GenerateOtpMutation.Data(
            generateOtp = generateOtp,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GenerateOtpMutation.Data,
    ) {
        writer.name("generateOtp")
        // toJson writes only this one pair, so the caller owns the surrounding object.
        PhoneVerificationResultAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.generateOtp)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "generateOtp",
    )
}
