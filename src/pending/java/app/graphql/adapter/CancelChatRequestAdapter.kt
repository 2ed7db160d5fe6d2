package app.graphql.adapter

import app.graphql.CancelChatRequestMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object CancelChatRequestAdapter : a_2<CancelChatRequestMutation.CancelChatRequestData> {
  val RESPONSE_NAMES = listOf("cancelChatRequest")

  override fun d(reader: d_2, customScalarAdapters: f_2):
      CancelChatRequestMutation.CancelChatRequestData {
    // Stays null if "cancelChatRequest" is absent, and the result takes it as is.
    var cancelChatRequestData: CancelChatRequestMutation.CancelChatRequest? = null
    while (true) {
      when (reader.b1(RESPONSE_NAMES)) {
        0 -> cancelChatRequestData =
            b_2.b(b_2.d(CancelChatRequestItemAdapter, false, 1)).d(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // The local name differs from the parameter cancelChatRequest, which matches the wire key.
    return CancelChatRequestMutation.CancelChatRequestData(
      cancelChatRequest = cancelChatRequestData
    )
  }

  override fun e(
    writer: e_2,
    customScalarAdapters: f_2,
    value: CancelChatRequestMutation.CancelChatRequestData
  ) {
    writer.q1("cancelChatRequest")
    // Same CancelChatRequestItemAdapter chain as in d; change both together.
    b_2.b(b_2.d(CancelChatRequestItemAdapter, false, 1)).e(writer, customScalarAdapters,
        value.cancelChatRequest)
  }
}
