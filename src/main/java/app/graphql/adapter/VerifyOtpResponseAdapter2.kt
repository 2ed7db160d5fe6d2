/*
 * Top-level Data adapter for VerifyOtpMutation. It reads and writes the single "verifyOtp" field,
 * whose object ContactResultAdapter parses inside obj() and which may be null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import app.graphql.VerifyOtpMutation.Data
import app.graphql.VerifyOtpMutation.VerifyOtpResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object VerifyOtpResponseAdapter2 : Adapter<Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var _verifyOtp: VerifyOtpResult? = null
        while (true) {
            // Only index 0 is stored, and any other selectName result leaves the loop with
            // verifyOtp possibly still null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _verifyOtp = ContactResultAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Neither a JSON null nor an absent key is an error: both give Data(null).
        return Data(_verifyOtp)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("verifyOtp")
        ContactResultAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.verifyOtp)

    }

    val RESPONSE_NAMES = listOf("verifyOtp")
}
