package app.graphql.adapter

import app.graphql.EndChatMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object EndChatAdapter : a_2<EndChatMutation.EndChatData> {
    val RESPONSE_NAMES = listOf("endChat")

    /**
     * No field is required, so a response without endChat still yields EndChatData with endChat
     * null.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): EndChatMutation.EndChatData {
      var endChat: EndChatMutation.EndChat? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> endChat = b_2.b(b_2.d(ResultDataAdapter, false, 1)).d(reader, customScalarAdapters)
          else -> break
        }
      }

      return EndChatMutation.EndChatData(
        endChat = endChat
      )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: EndChatMutation.EndChatData) {
      writer.q1("endChat")
      b_2.b(b_2.d(ResultDataAdapter, false, 1)
        ).e(writer, customScalarAdapters, value.endChat)
    }
  }
