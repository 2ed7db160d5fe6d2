/*
 * Reads and writes RegisterExpertSessionMutation.User2, whose only content is a required username
 * string.
 */
package app.graphql.adapter

import app.graphql.RegisterExpertSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UsernameAdapter : Adapter<RegisterExpertSessionMutation.User2> {
    val FIELD_NAMES: List<String> = listOf("username")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterExpertSessionMutation.User2 {
        var username: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing username key leaves the local null, and username!! throws
        // NullPointerException.
        return RegisterExpertSessionMutation.User2(
            username = username!!
        )
    }

    /**
     * Emits only the name/value pair, so it must be called inside an object that is already open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterExpertSessionMutation.User2) {
        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, value.username)
    }
}
