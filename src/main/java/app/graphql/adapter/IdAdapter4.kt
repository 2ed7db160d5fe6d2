/*
 * Converts ReportCommentMutation's Author, which holds only an id, to and from a JSON object with
 * a single "id" key.
 */
package app.graphql.adapter

import app.graphql.ReportCommentMutation.Author
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object IdAdapter4 : Adapter<Author> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Author {
        var _id: String? = null
        while (true) {
            // Any result other than 0 ends the loop, so only the "id" key is ever stored.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // If no id was read, !! throws NullPointerException rather than building an Author without
        // one.
        return Author(_id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Author
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

    }

    val RESPONSE_NAMES = listOf("id")
}
