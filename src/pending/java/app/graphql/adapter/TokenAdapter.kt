package app.graphql.adapter

import app.graphql.UpdateUserMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TokenAdapter : a_2<UpdateUserMutation.Tokens> {
    /**
     * Index 0 reads accessToken and 1 reads refreshToken. Swapping these names would store each
     * token in the other's field.
     */
    val RESPONSE_NAMES = listOf<String>("accessToken", "refreshToken")

    override fun d(reader: d_2, customScalarAdapters: f_2): UpdateUserMutation.Tokens {
        var accessToken: String? = null
        var refreshToken: String? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> accessToken = b_2.f.d(reader, customScalarAdapters)
                1 -> refreshToken = b_2.f.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both tokens may be null, and nothing here checks that either arrived.
        return UpdateUserMutation.Tokens(
                accessToken = accessToken,
                refreshToken = refreshToken
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: UpdateUserMutation.Tokens) {
        writer.q1("accessToken")
        b_2.f.e(writer, customScalarAdapters, value.accessToken)
        writer.q1("refreshToken")
        b_2.f.e(writer, customScalarAdapters, value.refreshToken)
    }
}
