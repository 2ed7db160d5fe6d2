/*
 * Defines the OrganisationId mutation, which sends an UpdateUserProfileMutationInput to
 * updateUserProfile and reads back only the profile id and organizationId. serializeVariables
 * writes the input, and UpdateUserProfileMutationAdapter parses the reply. The result nests as
 * OrganisationIdData, then UpdateUserProfile, then UserOrganisation, with both updateUserProfile
 * and data nullable.
 */
package app.graphql

import app.api.types.UpdateUserProfileMutationInput
import app.graphql.adapter.UpdateUserProfileMutationAdapter
import app.adapter.UpdateUserProfileMutationInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class OrganisationIdMutation(val input: UpdateUserProfileMutationInput) :
    Mutation<OrganisationIdMutation.OrganisationIdData> {
    data class OrganisationIdData(val updateUserProfile: UpdateUserProfile?) : Mutation.Data {
        override fun toString(): String = "Data(updateUserProfile=$updateUserProfile)"
    }

    data class UpdateUserProfile(val data: UserOrganisation?)

    /**
     * organizationId is nullable, so a reply can carry a profile id with no organization. toString
     * prints this class under the label Data1.
     */
    data class UserOrganisation(val id: String, val organizationId: String?) {
        override fun toString(): String = "Data1(id=$id, organizationId=$organizationId)"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // Written under the name input to match $input in document(), by
        // UpdateUserProfileMutationInputAdapter.
        UpdateUserProfileMutationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<OrganisationIdData> {
        return UpdateUserProfileMutationAdapter.obj()
    }

    /**
     * Selects only id and organizationId, the two fields of UserOrganisation. The operation name
     * here matches the string returned by name().
     */
    override fun document(): String =
        "mutation OrganisationId(\$input: UpdateUserProfileMutationInput!) { updateUserProfile(input: \$input) { data { id organizationId } } }"

    override fun id(): String =
        "14ce5a43792e2563173a2928ab008c68f2f4cf50a73e868de59aed5be2e70342"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "OrganisationId"
}
