/*
 * Serializes a profile update as the fields of an input object begun by the caller. Each field is
 * Optional and may also hold null, so three cases differ in the JSON: Absent writes nothing,
 * Present(null) writes the key with null, and Present of a value writes that value.
 */
package app.adapter

import app.api.types.UpdateUserProfileMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Writes UpdateUserProfileMutationInput: only the Present fields, always in this order; an Absent
 * field emits no key at all. Never read from a response.
 */
object UpdateUserProfileMutationInputAdapter : Adapter<UpdateUserProfileMutationInput> {

    /**
     * Input-only: reading one throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserProfileMutationInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileMutationInput) {
        writeString(writer, customScalarAdapters, "ageRangeTag", value.ageRangeTag)
        writeString(writer, customScalarAdapters, "educationTag", value.educationTag)
        // The three tag lists go through writeList; all the other fields are single strings.
        writeList(writer, customScalarAdapters, "professionTags", value.professionTags)
        writeList(writer, customScalarAdapters, "userTags", value.userTags)
        writeList(writer, customScalarAdapters, "advisorTags", value.advisorTags)
        writeString(writer, customScalarAdapters, "themeId", value.themeId)
        writeString(writer, customScalarAdapters, "displayAvatarId", value.displayAvatarId)
        writeString(writer, customScalarAdapters, "mantra", value.mantra)
        writeString(writer, customScalarAdapters, "organizationId", value.organizationId)
        // clientMutationId comes last, after all the profile fields.
        writeString(writer, customScalarAdapters, "clientMutationId", value.clientMutationId)
    }

    /**
     * Nullable string adapter: Present(null) becomes "key": null, and Present("x") becomes "key":
     * "x".
     */
    private fun writeString(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, value: Optional<String?>) {
        if (value is Optional.Present) {
            writer.name(name)
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value)
        }
    }

    /**
     * Both the list and its elements may be null: Present(null) writes "key": null, and
     * Present(listOf("a", null)) writes ["a", null], with each element going through
     * NullableStringAdapter.
     */
    private fun writeList(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, value: Optional<List<String?>?>) {
        if (value is Optional.Present) {
            writer.name(name)
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value)
        }
    }
}
