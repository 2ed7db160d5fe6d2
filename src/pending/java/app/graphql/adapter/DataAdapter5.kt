package app.graphql.adapter

import app.graphql.OrganisationIdMutation.UpdateUserProfile
import app.graphql.OrganisationIdMutation.UserOrganisation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Handles the single data key of UpdateUserProfile, whose value goes through
 * IdAndOrganizationIdAdapter.
 */
object DataAdapter5: a_2<UpdateUserProfile> {
    val RESPONSE_NAMES = listOf("data")
    override fun d(reader: d_2, customScalarAdapters: f_2): UpdateUserProfile {
        // This stays null when data is missing. No check is made.
        var data: UserOrganisation? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> data = b_2.b(b_2.d(
                    IdAndOrganizationIdAdapter, false, 1
                )).d(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateUserProfile(
            data = data
        )
    }

    /**
     * Must use the same adapter chain as d so that both directions agree.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: UpdateUserProfile) {
        writer.q1("data")
        b_2.b(b_2.d(
            IdAndOrganizationIdAdapter, false, 1
        )).e(writer, customScalarAdapters, value.data)
    }
}
