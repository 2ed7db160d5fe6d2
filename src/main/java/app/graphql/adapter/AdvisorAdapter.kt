/*
 * Converts the end-chat mutation's payload object between JSON and EndChatMutation.EndChatPayload.
 * fromJson reads three named fields from the object, then rewinds the reader so ChatDetailsAdapter
 * can parse the same object a second time for the chat details. toJson writes the three fields and
 * then lets ChatDetailsAdapter add its own fields to the same object.
 */
package app.graphql.adapter

import app.chat2.ChatDetailsAdapter
import app.graphql.EndChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AdvisorAdapter : Adapter<EndChatMutation.EndChatPayload> {


    /**
     * The order must match the numbered branches in fromJson, because selectName returns an index
     * into this list.
     */
    private val RESPONSE_NAMES = listOf(
            "__typename",
            "isPreferredAdvisor",
            "sessions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndChatMutation.EndChatPayload {
        var typename: String? = null
        var isPreferredAdvisor: Boolean? = null
        var sessions: EndChatMutation.EndChatSessions? = null
        // Keys may arrive in any order; any result other than 0, 1 or 2 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isPreferredAdvisor = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> sessions = EdgesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only __typename is required; isPreferredAdvisor and sessions stay null if their keys are
        // absent.
        check(typename != null) { "__typename was not found" }
        // The loop has already consumed the object, so without rewinding ChatDetailsAdapter would
        // find no fields to read.
        reader.rewind()
        val endChatPreferredChatDetails = ChatDetailsAdapter.fromJson(reader, customScalarAdapters)
        return EndChatMutation.EndChatPayload(
                typename = typename,
                isPreferredAdvisor = isPreferredAdvisor,
                sessions = sessions,
                chatDetails = endChatPreferredChatDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndChatMutation.EndChatPayload) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("isPreferredAdvisor")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPreferredAdvisor)
        writer.name("sessions")
        EdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.sessions)
        // No field name is written first, so the chat-details fields are merged into the current
        // object rather than nested under a key.
        ChatDetailsAdapter.toJson(writer, customScalarAdapters, value.chatDetails)
    }
}
