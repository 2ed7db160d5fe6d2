/*
 * Reads a resume-chat node whose fields come from its __typename plus a fragment parsed by
 * ChatSessionDetailsAdapter. fromJson reads the object twice: first for __typename, then, after a
 * rewind, for the fragment fields. This needs a reader that supports rewind(). On write,
 * __typename and the fragment's fields go into the same JSON object.
 */
package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.ResumeChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedObjectAdapter2 : Adapter<ResumeChatMutation.Node> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeChatMutation.Node {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the object has no __typename, checkNotNull throws an IllegalStateException with this
        // message.
        checkNotNull(__typename) {
            "__typename was not found"
        }
        // rewind() moves the reader back to the start of the current object. Without it,
        // ChatSessionDetailsAdapter would start past the fields already read.
        reader.rewind()
        // The fragment adapter reads the same object again, taking its own keys from it.
        val chatSessionDetails = ChatSessionDetailsAdapter.fromJson(reader, customScalarAdapters)
        return ResumeChatMutation.Node(
                __typename = __typename,chatSessionDetails = chatSessionDetails)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeChatMutation.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written right after __typename without opening a new object,
        // so both share one JSON object.
        ChatSessionDetailsAdapter.toJson(writer, customScalarAdapters, value.chatSessionDetails)
    }
}
