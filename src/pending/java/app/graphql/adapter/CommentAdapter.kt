package app.graphql.adapter

import app.api.types.ApprovalStatus
import app.graphql.GetCommentsForPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes one comment node. fromJson expects the reader already inside the object, and
 * toJson writes bare fields, so the caller opens and closes it.
 */
internal object CommentAdapter : Adapter<GetCommentsForPostQuery.Node> {
  val RESPONSE_NAMES: List<String> = listOf("id", "content", "status", "createdAt", "author")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsForPostQuery.Node {
    var id: String? = null
    var content: String? = null
    var status: ApprovalStatus? = null
    var createdAt: Any? = null
    var author: GetCommentsForPostQuery.Author? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES, so reordering the list means renumbering
      // these branches. Any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> {
          // A JSON null status throws here. An unrecognized string becomes UNKNOWN__ instead of
          // failing.
          val v = reader.nextString()!!
          status = ApprovalStatus.entries.find { it.rawValue == v } ?: ApprovalStatus.UNKNOWN__
        }
        3 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> author = UserProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, content, status or createdAt throws. Only author may be absent.
    return GetCommentsForPostQuery.Node(
        id = id!!,
        content = content!!,
        status = status!!,
        createdAt = createdAt!!,
        author = author
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsForPostQuery.Node) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("status")
    writer.value(value.status.value)
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("author")
    UserProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.author)
  }
}
