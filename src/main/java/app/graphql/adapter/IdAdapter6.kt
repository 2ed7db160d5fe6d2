/*
 * Reads and writes the delete-comment payload, which holds only a required string id.
 */
package app.graphql.adapter

import app.graphql.DeleteCommentMutation.Data1 as DeleteCommentPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter6 : Adapter<DeleteCommentPayload> {
  val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentPayload {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is used here rather than NullableStringAdapter because id is a required,
        // non-null string.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "id" was missing, id stays null and id!! throws NullPointerException, so a payload
    // without an id is rejected rather than built.
    return DeleteCommentPayload(
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DeleteCommentPayload) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
