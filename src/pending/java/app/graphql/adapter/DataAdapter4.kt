package app.graphql.adapter

import app.graphql.ReportCommentMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object DataAdapter4 : Adapter<ReportCommentMutation.ReportComment> {
    /**
     * Keys are matched by position: index 0 in this list is the 0 arm in fromJson.
     */
    val DATA_KEYS = listOf("data")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReportCommentMutation.ReportComment {
        var data: ReportCommentMutation.ReportCommentData? = null

        while (true) {
            when (reader.selectName(DATA_KEYS)) {
                0 -> data = Adapters.nullable(Adapters.d(AuthorAdapter, false, 1)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // data is optional. If the key is absent, the result carries null instead of failing.
        return ReportCommentMutation.ReportComment(
            data = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportCommentMutation.ReportComment
    ) {
        writer.name("data")

        Adapters.nullable(Adapters.d(AuthorAdapter, false, 1)).toJson(writer, customScalarAdapters, value.data)
    }
}
