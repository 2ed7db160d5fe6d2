package app.graphql

import app.api.types.UpdateUserProfileMutationInput
import app.graphql.adapter.UpdateUserProfileMutationAdapter
import app.mapping.Mappers
import q2.a_2
import q2.b_2
import q2.f_2
import q2.l_2
import q2.o_2
import u2.e_2

data class OrganisationIdMutation(val input: UpdateUserProfileMutationInput) :
    l_2<OrganisationIdMutation.OrganisationIdData> {
    data class OrganisationIdData(val updateUserProfile: UpdateUserProfile?) : o_2.a_2 {
        override fun toString(): String = "Data(updateUserProfile=$updateUserProfile)"
    }

    data class UpdateUserProfile(val data: UserOrganisation?)

    /**
     * organizationId may be null while id may not. toString prints the class as Data1.
     */
    data class UserOrganisation(val id: String, val organizationId: String?) {
        override fun toString(): String = "Data1(id=$id, organizationId=$organizationId)"
    }

    override fun a(writer: e_2, customScalarAdapters: f_2) {
        writer.q1("input")
        // Written under the name input to match $input in c(). It is encoded through
        // Mappers.ADAPTER, with the same arguments, false and 1, passed to b_2.d as in b().
        b_2.d(Mappers.ADAPTER, false, 1).e(writer, customScalarAdapters, input)
    }

    override fun b(): a_2<OrganisationIdData> {
        return b_2.d(UpdateUserProfileMutationAdapter, false, 1)
    }

    /**
     * Selects only id and organizationId from the updated profile, so no other profile field comes
     * back.
     */
    override fun c(): String =
        "mutation OrganisationId(\$input: UpdateUserProfileMutationInput!) { updateUserProfile(input: \$input) { data { id organizationId } } }"

    override fun id(): String =
        "14ce5a43792e2563173a2928ab008c68f2f4cf50a73e868de59aed5be2e70342"

    override fun name(): String = "OrganisationId"
}
