/*
 * Top-level data adapter for OrganisationIdMutation. It reads the updateUserProfile field and
 * delegates its object to DataAdapter5, and toJson writes it back through the same wrapped
 * adapter.
 */
package app.graphql.adapter

import app.graphql.OrganisationIdMutation
import app.graphql.OrganisationIdMutation.OrganisationIdData
import app.graphql.OrganisationIdMutation.UpdateUserProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateUserProfileMutationAdapter : Adapter<OrganisationIdMutation.OrganisationIdData> {
    val RESPONSE_NAMES = listOf("updateUserProfile")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrganisationIdData {
        var updateUserProfile: UpdateUserProfile? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The object is read through obj(). nullable() turns a JSON null into a null
                // updateUserProfile rather than an error.
                0 -> updateUserProfile = DataAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing is checked here, so an absent updateUserProfile key also gives null.
        return OrganisationIdData(
        updateUserProfile = updateUserProfile
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrganisationIdData) {
        writer.name("updateUserProfile")
        DataAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.updateUserProfile)
    }
}
