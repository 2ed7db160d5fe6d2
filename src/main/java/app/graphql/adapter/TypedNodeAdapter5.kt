/*
 * Parses a chat session node of GetUserChatsQuery that carries its own __typename and type fields
 * plus the fields of the ChatSessionDetails fragment. The object is read twice. The first pass
 * takes the two listed keys, and after a rewind ChatSessionDetailsAdapter reads the fragment's
 * keys. Writing mirrors this: it emits both keys and then lets the fragment adapter write its
 * fields into the same object.
 */
package app.graphql.adapter

import app.chat2.ChatSessionDetails
import app.chat2.ChatSessionDetailsAdapter
import app.graphql.GetUserChatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter5 : Adapter<GetUserChatsQuery.GetUserChatsSessionNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
  ): GetUserChatsQuery.GetUserChatsSessionNode {
    var typename: String? = null
    var type: String? = null
    var chatSessionDetails: ChatSessionDetails? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename must be present before the fragment is read; without it parsing stops with
    // IllegalStateException instead of building a node.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    // This must come after the rewind; called at the reader's current position, the fragment
    // adapter would begin after the fields already consumed.
    chatSessionDetails = ChatSessionDetailsAdapter.fromJson(reader, customScalarAdapters)

    return GetUserChatsQuery.GetUserChatsSessionNode(
      typename = typename,
      type = type,
      chatSessionDetails = chatSessionDetails
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUserChatsQuery.GetUserChatsSessionNode
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

    // There is no writer.name here because the fragment's keys join this object rather than
    // nesting under a key of their own.
    ChatSessionDetailsAdapter.toJson(writer, customScalarAdapters, value.chatSessionDetails)
  }

  val FIELD_NAMES: List<String> = listOf("__typename", "type")
}
