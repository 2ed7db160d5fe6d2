package app.graphql.adapter

import app.chat2.ChatDetailsAdapter
import app.graphql.GetUserChatByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The named fields are parsed first, then the ChatDetailsAdapter fragment fields are parsed from
 * the same object.
 */
object AdvisorProfileAdapter : Adapter<GetUserChatByIdQuery.GetUserChatById> {
    val RESPONSE_NAMES = listOf(
        "__typename",
        "sessions",
        "isPreferredAdvisor",
        "blocked",
        "reports",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatByIdQuery.GetUserChatById {
        var _typename: String? = null
        var _sessions: GetUserChatByIdQuery.Sessions? = null
        var _isPreferredAdvisor: Boolean? = null
        var _blocked: GetUserChatByIdQuery.Blocked? = null
        var _reports: GetUserChatByIdQuery.Reports? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Nested results are cast to nullable types, so a null sessions, blocked or
                // reports is accepted.
                1 -> _sessions = EdgesAdapter6.obj().nullable().fromJson(reader, customScalarAdapters) as GetUserChatByIdQuery.Sessions?
                2 -> _isPreferredAdvisor = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _blocked = NotifyPrefsAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as GetUserChatByIdQuery.Blocked?
                4 -> _reports = ByFilterAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as GetUserChatByIdQuery.Reports?
                else -> break@loop
            }
        }
        // __typename is the only field checked. Without it, parsing fails with
        // IllegalStateException before the fragment is read, while the other fields may be absent
        // and stay null.
        if (_typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Re-read the same object for the fragment fields
        reader.rewind()
        return GetUserChatByIdQuery.GetUserChatById(
            _typename,
            _sessions,
            _isPreferredAdvisor,
            _blocked,
            _reports,
            ChatDetailsAdapter.fromJson(reader, customScalarAdapters),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatByIdQuery.GetUserChatById) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("sessions")
        EdgesAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.sessions)
        writer.name("isPreferredAdvisor")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPreferredAdvisor)
        writer.name("blocked")
        NotifyPrefsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.blocked)
        writer.name("reports")
        ByFilterAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.reports)
        // The fragment's fields are written into the same object right after reports, with no key
        // of their own.
        ChatDetailsAdapter.toJson(writer, customScalarAdapters, value.chatDetails)
    }
}
