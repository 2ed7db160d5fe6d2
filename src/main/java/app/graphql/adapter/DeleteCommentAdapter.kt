/*
 * Reads and writes the delete-comment mutation's data, whose one field, deleteComment, is parsed
 * by DataWrapperAdapter5 and may be null. The result is built only after the field loop ends.
 */
package app.graphql.adapter

import app.graphql.DeleteCommentMutation.DeleteComment
import app.graphql.DeleteCommentMutation.Data as DeleteCommentData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DeleteCommentAdapter : Adapter<DeleteCommentData> {
  val RESPONSE_NAMES = listOf("deleteComment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCommentData {
    var deleteComment: DeleteComment? = null
    while (true) {
      // Index 0 matches "deleteComment". A JSON null there is accepted through nullable(), and a
      // missing field also leaves deleteComment null rather than failing.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> deleteComment =
            DataWrapperAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteCommentData(
        deleteComment = deleteComment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DeleteCommentData) {
    // Only the field name and its value are written here, so the caller must open and close the
    // surrounding object.
    writer.name("deleteComment")
    DataWrapperAdapter5.obj().nullable().toJson(writer, customScalarAdapters,
        value.deleteComment)
  }
}
