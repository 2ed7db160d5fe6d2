/*
 * Converts the deleteComment result between JSON and DeleteCommentMutation.DeleteComment, which
 * holds only a nullable data object. Both directions hand that object to IdAdapter6 wrapped in
 * obj() and nullable(), which take care of its braces and of a JSON null.
 */
package app.graphql.adapter

import app.graphql.DeleteCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataWrapperAdapter5 : Adapter<DeleteCommentMutation.DeleteComment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
  ): DeleteCommentMutation.DeleteComment {
    // Stays null when the key is missing, so a reply without data still builds a DeleteComment.
    var data: DeleteCommentMutation.Data1? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> data = IdAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteCommentMutation.DeleteComment(
      data = data
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteCommentMutation.DeleteComment
  ) {
    writer.name("data")
    IdAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.data)
  }

  val FIELD_NAMES: List<String> = listOf("data")
}
