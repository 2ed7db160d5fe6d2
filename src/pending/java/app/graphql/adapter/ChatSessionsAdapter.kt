package app.graphql.adapter

import app.chat2.ChatDetailsAdapter
import app.graphql.GetUserChatsQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Builds the node from two reads of the same object: its own fields first, then the chat details
 * fragment after the reader is rewound.
 */
object ChatSessionsAdapter : a_2<GetUserChatsQuery.GetUserChatsNode> {
    val RESPONSE_NAMES = listOf("__typename", "sessions")

    override fun d(reader: d_2, customScalarAdapters: f_2): GetUserChatsQuery.GetUserChatsNode {
      var __typename: String? = null
      var sessions: GetUserChatsQuery.GetUserChatsSessions? = null
      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.d(reader, customScalarAdapters)
          1 -> sessions = b_2.b(b_2.d(EdgeListAdapter, false, 1)).d(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException, while sessions may stay null.
      check(__typename != null) { "__typename was not found" }

      // Backtrack the reader so the fragment adapter reads the same object
      reader.c1()

      // This must come after c1, or the fragment would start reading where the loop stopped.
      val __chatDetails0 = ChatDetailsAdapter.d(reader, customScalarAdapters)
      return GetUserChatsQuery.GetUserChatsNode(
        __typename,
        sessions,
        __chatDetails0
      )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetUserChatsQuery.GetUserChatsNode) {
      writer.q1("__typename")
      b_2.a.e(writer, customScalarAdapters, value.__typename)
      writer.q1("sessions")
      b_2.b(b_2.d(EdgeListAdapter, false, 1)
        ).e(writer, customScalarAdapters, value.sessions)
      // No key is written first, so the fragment's fields go into the same object as __typename
      // and sessions.
      ChatDetailsAdapter.e(writer, customScalarAdapters, value.chatDetails)
    }
  }
