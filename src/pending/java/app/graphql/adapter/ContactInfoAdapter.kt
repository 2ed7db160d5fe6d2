package app.graphql.adapter

import app.graphql.UpdateUserMutation.Contact
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Maps the contact object. id and verified are required, while phoneNumber may be null.
 */
object ContactInfoAdapter : Adapter<Contact> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Contact {
        var _id: String? = null
        var _phoneNumber: String? = null
        var _verified: Boolean? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so keys may arrive in any order. Any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _phoneNumber = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _verified = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if id or verified never appeared in the object.
        return Contact(_id!!,_phoneNumber,_verified!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Contact
    ) {
        // Writes bare name/value pairs in RESPONSE_NAMES order. No object braces are written here.
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("phoneNumber")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

        writer.name("verified")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.verified)

    }

    val RESPONSE_NAMES = listOf("id", "phoneNumber", "verified")
}
