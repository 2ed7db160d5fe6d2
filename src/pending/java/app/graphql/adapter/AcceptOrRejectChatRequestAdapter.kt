package app.graphql.adapter

import app.graphql.AcceptOrRejectChatRequestMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object AcceptOrRejectChatRequestAdapter : a_2<AcceptOrRejectChatRequestMutation.AcceptOrRejectData> {
  val RESPONSE_NAMES = listOf("acceptOrRejectChatRequest")

  override fun d(reader: d_2, customScalarAdapters: f_2):
      AcceptOrRejectChatRequestMutation.AcceptOrRejectData {
    // Stays null when the key is missing, and the constructor takes it without any check.
    var acceptOrRejectChatRequest: AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest? =
        null
    while (true) {
      when (reader.b1(RESPONSE_NAMES)) {
        0 -> acceptOrRejectChatRequest =
            b_2.b(b_2.d(DataAdapter, false, 1)).d(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return AcceptOrRejectChatRequestMutation.AcceptOrRejectData(
      acceptOrRejectChatRequest = acceptOrRejectChatRequest
    )
  }

  override fun e(
    writer: e_2,
    customScalarAdapters: f_2,
    value: AcceptOrRejectChatRequestMutation.AcceptOrRejectData
  ) {
    writer.q1("acceptOrRejectChatRequest")
    // Writing uses the same DataAdapter chain as reading; keep the two in step when changing
    // either.
    b_2.b(b_2.d(DataAdapter, false, 1)).e(writer, customScalarAdapters,
        value.acceptOrRejectChatRequest)
  }
}
