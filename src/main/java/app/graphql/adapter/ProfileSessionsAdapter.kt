/*
 * Decodes the ResumeChatData result of ResumeChatMutation, whose fields come from two sources:
 * this adapter's own three keys and a fragment that ChatDetailsAdapter decodes from the same JSON
 * object. fromJson first scans for __typename, isPreferredAdvisor and sessions, then rewinds the
 * reader and hands the whole object to ChatDetailsAdapter. toJson writes its own keys and then
 * lets ChatDetailsAdapter add the fragment's keys to the same object.
 */
package app.graphql.adapter

import app.chat2.ChatDetailsAdapter
import app.graphql.ResumeChatMutation
import app.graphql.ResumeChatMutation.ResumeChatData
import app.graphql.ResumeChatMutation.Sessions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileSessionsAdapter : Adapter<ResumeChatMutation.ResumeChatData> {
    val RESPONSE_NAMES = listOf("__typename",
                    "isPreferredAdvisor",
                    "sessions")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeChatData {
        var typeName: String? = null
        var isPreferredAdvisor: Boolean? = null
        var sessions: Sessions? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // __typename is read as a non-null string and is required, as the check below
                // enforces.
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isPreferredAdvisor = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // sessions is read by EdgesWrapperAdapter as an object that may be null.
                2 -> sessions = EdgesWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException with this message if the loop ended without reading
        // __typename, so a response without it fails before the fragment is read.
        check(typeName != null) {
            "__typename was not found"
        }

        // Read the same object again for the fragment's fields
        reader.rewind()

        // This call must come after the rewind, because ChatDetailsAdapter reads its own fields
        // from the start of the object.
        val chatDetails_result = ChatDetailsAdapter.fromJson(reader, customScalarAdapters)

        return ResumeChatData(
        typeName = typeName,
        isPreferredAdvisor = isPreferredAdvisor,
        sessions = sessions,
        chatDetails = chatDetails_result
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeChatData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
        writer.name("isPreferredAdvisor")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPreferredAdvisor)
        writer.name("sessions")
        EdgesWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sessions)
        // No writer.name call comes first: the fragment adapter writes its own names into the
        // object that is already open.
        ChatDetailsAdapter.toJson(writer, customScalarAdapters, value.chatDetails)
    }
}
