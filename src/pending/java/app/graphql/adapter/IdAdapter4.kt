package app.graphql.adapter

import app.graphql.ReportCommentMutation.Author
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Reads the report author, whose only field is a required id.
 */
object IdAdapter4 : Adapter<Author> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Author {
        var _id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing id throws NullPointerException.
        return Author(_id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Author
    ) {
        writer.name("id")
        // The JSON key is "id", while the property written is __id.
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__id)

    }

    val RESPONSE_NAMES = listOf("id")
}
