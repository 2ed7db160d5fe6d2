package app.graphql.adapter

import app.chat2.ChatDetailsAdapter
import app.graphql.GetUserChatByIdQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * The named fields are parsed first, then the ChatDetailsAdapter fragment fields are parsed from
 * the same object.
 */
object AdvisorProfileAdapter : a_2<GetUserChatByIdQuery.GetUserChatById> {
    val RESPONSE_NAMES = listOf(
        "__typename",
        "sessions",
        "isPreferredAdvisor",
        "blocked",
        "reports",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): GetUserChatByIdQuery.GetUserChatById {
        var _typename: String? = null
        var _sessions: GetUserChatByIdQuery.Sessions? = null
        var _isPreferredAdvisor: Boolean? = null
        var _blocked: GetUserChatByIdQuery.Blocked? = null
        var _reports: GetUserChatByIdQuery.Reports? = null

        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _typename = b_2.a.d(reader, customScalarAdapters)
                // Nested results are cast to nullable types, so a null sessions, blocked or
                // reports is accepted.
                1 -> _sessions = b_2.b(b_2.d(EdgesAdapter6, false, 1)).d(reader, customScalarAdapters) as GetUserChatByIdQuery.Sessions?
                2 -> _isPreferredAdvisor = b_2.i.d(reader, customScalarAdapters)
                3 -> _blocked = b_2.b(b_2.d(NotifyPrefsAdapter, false, 1)).d(reader, customScalarAdapters) as GetUserChatByIdQuery.Blocked?
                4 -> _reports = b_2.b(b_2.d(ByFilterAdapter, false, 1)).d(reader, customScalarAdapters) as GetUserChatByIdQuery.Reports?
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
        reader.c1()
        return GetUserChatByIdQuery.GetUserChatById(
            _typename,
            _sessions,
            _isPreferredAdvisor,
            _blocked,
            _reports,
            ChatDetailsAdapter.d(reader, customScalarAdapters),
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetUserChatByIdQuery.GetUserChatById) {
        writer.q1("__typename")
        b_2.a.e(writer, customScalarAdapters, value.typename)
        writer.q1("sessions")
        b_2.b(b_2.d(EdgesAdapter6, false, 1)).e(writer, customScalarAdapters, value.sessions)
        writer.q1("isPreferredAdvisor")
        b_2.i.e(writer, customScalarAdapters, value.isPreferredAdvisor)
        writer.q1("blocked")
        b_2.b(b_2.d(NotifyPrefsAdapter, false, 1)).e(writer, customScalarAdapters, value.blocked)
        writer.q1("reports")
        b_2.b(b_2.d(ByFilterAdapter, false, 1)).e(writer, customScalarAdapters, value.reports)
        // The fragment's fields are written into the same object right after reports, with no key
        // of their own.
        ChatDetailsAdapter.e(writer, customScalarAdapters, value.chatDetails)
    }
}
