package app.graphql.adapter

import app.graphql.AcceptOrRejectChatRequestMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object DataAdapter : a_2<AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest> {
    val RESPONSE_NAMES = listOf("data")

    /**
     * Only "data" is read. Any index other than 0 ends the loop, and a missing key leaves data
     * null rather than failing.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest {
      var data: AcceptOrRejectChatRequestMutation.ChatRequestResult? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> data = b_2.b(b_2.c(MatchAdapter, true)).d(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest(
        data = data
      )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest) {
      writer.q1("data")
      b_2.b(b_2.c(MatchAdapter, true)
        ).e(writer, customScalarAdapters, value.data)
    }
  }
