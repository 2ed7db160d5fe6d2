/*
 * Serializes a user update as a partial set of fields: each field is an Optional, and toJson walks
 * them in a fixed order, writing a key only for those that are Present, inside an object the
 * caller has begun.
 */
package app.adapter

import app.api.types.UpdateUserMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes UpdateUserMutationInput: only the fields that are Present, each under its own name; an
 * Absent field is left out of the JSON (not written as null). Never read from a response.
 */
object UpdateUserMutationInputAdapter : Adapter<UpdateUserMutationInput> {

    /**
     * Input-only type: parsing throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutationInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutationInput) {
        // For example, name = Present("a") with every other field Absent writes only the pair
        // "name": "a".
        writeString(writer, customScalarAdapters, "name", value.name)
        writeString(writer, customScalarAdapters, "username", value.username)
        writeString(writer, customScalarAdapters, "email", value.email)
        writeString(writer, customScalarAdapters, "contactId", value.contactId)
        writeString(writer, customScalarAdapters, "registrationToken", value.registrationToken)
        // unlockBenefit is the one Boolean field, so it can't go through writeString and is
        // checked here with BooleanAdapter.
        if (value.unlockBenefit is Optional.Present) {
            writer.name("unlockBenefit")
            BooleanAdapter.present().toJson(writer, customScalarAdapters, value.unlockBenefit)
        }
        writeString(writer, customScalarAdapters, "clientMutationId", value.clientMutationId)
    }

    /**
     * Shared by every String field: it checks for Present, writes the name, then writes the
     * unwrapped value.
     */
    private fun writeString(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, value: Optional<String>) {
        if (value is Optional.Present) {
            writer.name(name)
            StringAdapter.present().toJson(writer, customScalarAdapters, value)
        }
    }
}
