/*
 * Converts the top-level data of ReportCommentMutation, reading and writing its one nullable
 * reportComment object through DataAdapter4. A response with no reportComment key still yields a
 * Data object, with reportComment null.
 */
package app.graphql.adapter

import app.graphql.ReportCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ReportCommentAdapter : Adapter<ReportCommentMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("reportComment")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReportCommentMutation.Data {
    var reportComment: ReportCommentMutation.ReportComment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null here into null before it reaches DataAdapter4, so
        // DataAdapter4 is only given actual objects.
        0 -> reportComment = DataAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReportCommentMutation.Data(
      reportComment = reportComment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportCommentMutation.Data,
  ) {
    writer.name("reportComment")
    // The key is written in every case, including when the value is null.
    DataAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.reportComment)
  }
}
