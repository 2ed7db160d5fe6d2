package app.graphql.adapter

import app.graphql.GetUserChatsQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object EdgeListAdapter : a_2<GetUserChatsQuery.GetUserChatsSessions> {
    val RESPONSE_NAMES = listOf("edges")

    /**
     * edges must be present: returning before index 0 is read makes edges!! throw
     * NullPointerException. Individual entries may be null.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): GetUserChatsQuery.GetUserChatsSessions {
      var edges: List<GetUserChatsQuery.Edge?>? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> edges = b_2.a(b_2.b(b_2.d(NodeAdapter8, false, 1))).a(reader, customScalarAdapters)
          else ->
            return GetUserChatsQuery.GetUserChatsSessions(
              edges = edges!!
            )
        }
      }
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetUserChatsQuery.GetUserChatsSessions) {
      writer.q1("edges")
      b_2.a(b_2.b(b_2.d(NodeAdapter8, false, 1))
        ).b(writer, customScalarAdapters, value.edges)
    }
  }
