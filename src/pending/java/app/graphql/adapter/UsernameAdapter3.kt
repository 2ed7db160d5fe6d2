package app.graphql.adapter

import app.graphql.VerifyOtpMutation.UserData
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Reads the single required username field of the OTP verification user.
 */
object UsernameAdapter3 : Adapter<UserData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserData {
        var __username: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __username = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing username throws NullPointerException instead of producing a partial object.
        return UserData(__username!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserData
    ) {
        writer.name("username")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.username)

    }

    val RESPONSE_NAMES = listOf("username")
}
