/*
 * Maps the tokens object of VerifyOtpAndCreateUserMutation to
 * VerifyOtpAndCreateUserMutation.Tokens and back. Both tokens are optional strings, so parsing
 * does not fail when either one is missing.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object TokensAdapter : Adapter<VerifyOtpAndCreateUserMutation.Tokens> {
    val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            VerifyOtpAndCreateUserMutation.Tokens {
        var accessToken: String? = null
        var refreshToken: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each token goes through NullableStringAdapter, so JSON null and an absent key
                // both give null. Callers must check both values before using them.
                0 -> accessToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> refreshToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is applied here, so an object with neither key yields Tokens with both values
        // null.
        return VerifyOtpAndCreateUserMutation.Tokens(
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyOtpAndCreateUserMutation.Tokens
    ) {
        // Names are written in RESPONSE_NAMES order, and each is present even when its value is
        // null.
        writer.name("accessToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
        writer.name("refreshToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
