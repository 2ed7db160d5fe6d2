/*
 * Reads and writes UpdateUserProfile, whose only field, data, is a UserOrganisation handled by
 * IdAndOrganizationIdAdapter. obj() supplies the object braces, and nullable() lets data be null
 * in both directions.
 */
package app.graphql.adapter

import app.graphql.OrganisationIdMutation.UpdateUserProfile
import app.graphql.OrganisationIdMutation.UserOrganisation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataAdapter5: Adapter<UpdateUserProfile> {
    val RESPONSE_NAMES = listOf("data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserProfile {
        var data: UserOrganisation? = null
        // The loop runs until selectName yields an index other than 0, and any such index ends
        // parsing. A missing data key therefore leaves data null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = IdAndOrganizationIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateUserProfile(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfile) {
        // Only the name is written here, so the caller's enclosing object must already be open.
        writer.name("data")
        IdAndOrganizationIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
