/*
 * Reads and writes UpdateUserMutation's Contact as JSON with the keys id, phoneNumber and
 * verified. fromJson stores each key in a local until selectName stops matching, then builds the
 * Contact. toJson writes the same three keys in that order.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation.Contact
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object ContactInfoAdapter : Adapter<Contact> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Contact {
        var _id: String? = null
        var _phoneNumber: String? = null
        var _verified: Boolean? = null
        while (true) {
            // Index n is the n-th name in RESPONSE_NAMES, and a repeated key overwrites the value
            // read earlier.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and verified are required: if either key is absent, !! throws NullPointerException.
        // phoneNumber may stay null.
        return Contact(_id!!,_phoneNumber,_verified!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Contact
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("phoneNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

        writer.name("verified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)

    }

    val RESPONSE_NAMES = listOf("id", "phoneNumber", "verified")
}
