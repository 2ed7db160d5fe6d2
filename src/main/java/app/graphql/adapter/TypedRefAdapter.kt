/*
 * Builds UpdateSessionMutation.ChatSessionSelection by reading the same object twice. One pass
 * picks out __typename, and a second pass, after rewinding, gives every field to
 * ChatSessionDetailsAdapter. toJson writes __typename followed by whatever the fragment adapter
 * writes, with no braces of its own.
 */
package app.graphql.adapter

import app.chat2.ChatSessionDetailsAdapter
import app.graphql.UpdateSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedRefAdapter : Adapter<UpdateSessionMutation.ChatSessionSelection> {
    val FIELD_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSessionMutation.ChatSessionSelection {
        var typename: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The typename is the only value this adapter requires directly. If it is absent, the
        // check throws IllegalStateException with the message below.
        check(typename != null) {
            "__typename was not found"
        }
        // Go back to the start of the object and read the fragment fields from it
        reader.rewind()
        val chatSessionDetails = ChatSessionDetailsAdapter.fromJson(reader, customScalarAdapters)
        return UpdateSessionMutation.ChatSessionSelection(
            typename = typename,
            chatSessionDetails = chatSessionDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSessionMutation.ChatSessionSelection) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Runs after __typename is written so that both land in one JSON object, with the fragment
        // adapter adding its own keys beside it.
        ChatSessionDetailsAdapter.toJson(writer, customScalarAdapters, value.chatSessionDetails)
    }
}
