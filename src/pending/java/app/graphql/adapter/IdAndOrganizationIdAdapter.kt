package app.graphql.adapter

import app.graphql.OrganisationIdMutation
import app.graphql.OrganisationIdMutation.UserOrganisation
import q2.Adapter
import q2.CustomScalarAdapters
import q2.NullableStringAdapter
import q2.StringAdapter
import u2.JsonReader
import u2.JsonWriter

object IdAndOrganizationIdAdapter : Adapter<OrganisationIdMutation.UserOrganisation> {
    /**
     * Order matters: the index from selectName picks the when branch below, so reordering this
     * list means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("id",
                    "organizationId")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOrganisation {
        var id: String? = null
        var organizationId: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> organizationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is required and !! throws if the loop never read it. A missing organizationId just
        // stays null.
        return UserOrganisation(
        id = id!!,
        organizationId = organizationId
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOrganisation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("organizationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.organizationId)
    }
}
