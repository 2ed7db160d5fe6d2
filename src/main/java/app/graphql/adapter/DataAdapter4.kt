/*
 * Converts the reportComment result of the report-comment mutation, which holds one optional data
 * object. That object is read and written through AuthorAdapter wrapped by obj() and nullable().
 * fromJson keeps the last data value it sees. If the key never appears, data stays null and no
 * error is raised.
 */
package app.graphql.adapter

import app.graphql.ReportCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataAdapter4 : Adapter<ReportCommentMutation.ReportComment> {
    val DATA_KEYS = listOf("data")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReportCommentMutation.ReportComment {
        var data: ReportCommentMutation.Data1? = null

        while (true) {
            when (reader.selectName(DATA_KEYS)) {
                0 -> data = AuthorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ReportCommentMutation.ReportComment(
            data = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportCommentMutation.ReportComment
    ) {
        // Writes only the field pair without braces; the enclosing object must already be open.
        writer.name("data")

        AuthorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
