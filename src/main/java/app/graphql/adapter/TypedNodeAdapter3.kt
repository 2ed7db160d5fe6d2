/*
 * Reads a node whose fields come from the ChatSessionDetails fragment. fromJson makes two passes
 * over the same object: the first picks out only __typename, and the second hands the whole object
 * to ChatSessionDetailsAdapter. toJson writes __typename and then lets the fragment adapter add
 * its fields to the same object.
 */
package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.GetUserChatRequestByIdQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter3: Adapter<Node> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var typename: String? = null
    while(true) {
      // This loop reads only __typename, and the rest of the object is read in the second pass.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException with this message when the object has no __typename.
    check(typename != null) {
      "__typename was not found"
    }

    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val chatSessionDetails = ChatSessionDetailsAdapter.fromJson(reader, customScalarAdapters)
    return Node(
        __typename = typename,
        chatSessionDetails = chatSessionDetails
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // There is no obj() wrapper, so the fragment's fields go into the same object as __typename
    // rather than a nested one.
    ChatSessionDetailsAdapter.toJson(writer, customScalarAdapters, value.chatSessionDetails)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename")
}
