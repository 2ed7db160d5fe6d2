/*
 * Converts the UserOrganisation object in OrganisationIdMutation's response, made of a required id
 * string and an optional organizationId string. Both values are held in nullable locals while the
 * keys are scanned, and only id is checked when the object is built.
 */
package app.graphql.adapter

import app.graphql.OrganisationIdMutation
import app.graphql.OrganisationIdMutation.UserOrganisation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAndOrganizationIdAdapter : Adapter<OrganisationIdMutation.UserOrganisation> {
    val RESPONSE_NAMES = listOf("id",
                    "organizationId")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOrganisation {
        var id: String? = null
        var organizationId: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id is read with the non-null StringAdapter, unlike organizationId on the next
                // line.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> organizationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! throws NullPointerException if no id key was read. organizationId may stay null.
        return UserOrganisation(
        id = id!!,
        organizationId = organizationId
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOrganisation) {
        writer.name("id")
        // Both keys are always written in this order, and a null organizationId becomes a JSON
        // null.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("organizationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.organizationId)
    }
}
