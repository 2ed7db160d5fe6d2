/*
 * Converts the response object holding "id" and "author" to ReportCommentData and back. fromJson
 * reads the fields in any order by their index in RESPONSE_NAMES, hands the nested author object
 * to IdAdapter4, and builds the result only after the object is read. toJson writes both fields in
 * a fixed order.
 */
package app.graphql.adapter

import app.graphql.ReportCommentMutation.Author
import app.graphql.ReportCommentMutation.Data1 as ReportCommentData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthorAdapter: Adapter<ReportCommentData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommentData
      {
    var commentId: String? = null
    var author: Author? = null
    while(true) {
      // selectName gives each field's index in RESPONSE_NAMES, so "author" gives 1, and any other
      // result ends the loop. A field seen twice keeps its last value.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> commentId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> author = IdAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "id" leaves commentId null, so !! throws here, while author may stay null.
    return ReportCommentData(
        id = commentId!!,
        author = author
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportCommentData,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("author")
    // The nullable wrapper lets a null author be written as JSON null.
    IdAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.author)
  }

  val RESPONSE_NAMES: List<String> = listOf("id", "author")
}
