/*
 * Converts the token pair returned by UpdateUserMutation, with accessToken and refreshToken as
 * nullable strings. Both are read in any order and written back in a fixed order.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenAdapter : Adapter<UpdateUserMutation.Tokens> {
    val RESPONSE_NAMES = listOf<String>("accessToken", "refreshToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Tokens {
        var accessToken: String? = null
        var refreshToken: String? = null
        // Each branch index matches the position of its name in RESPONSE_NAMES.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accessToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> refreshToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is used, so a response without tokens gives a Tokens object whose fields are both
        // null.
        return UpdateUserMutation.Tokens(
                accessToken = accessToken,
                refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Tokens) {
        writer.name("accessToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
        writer.name("refreshToken")
        // Both keys are always written, with null values written as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}
