/*
 * Converts SubmitNPSScoreMutation.User between JSON and its object form, carrying only a required
 * id string that StringAdapter reads and writes.
 */
package app.graphql.adapter

import app.graphql.SubmitNPSScoreMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter2 : Adapter<SubmitNPSScoreMutation.User> {
    val RESPONSE_NAMES = listOf(
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitNPSScoreMutation.User {
        var _id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If id was never read, _id stays null and !! throws a NullPointerException, so a response
        // lacking id fails to parse instead of yielding a User.
        return SubmitNPSScoreMutation.User(
            _id!!,
        )
    }

    /**
     * The caller must have opened the object; only the name and its value are written here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitNPSScoreMutation.User) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
