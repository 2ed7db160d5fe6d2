package feature.prefs

import android.os.IBinder
import app.api.types.AcceptOrRejectChatRequestInput
import app.chat.state.SessionStatus
import app.chat3.ChatSession
import app.graphql.adapter.ErrorHelper
import h9.b0_2
import h9.c0_2
import h9.d0_2
import h9.k_2
import q2.a_2
import q2.b_2
import q2.f_2
import q2.p_2
import u2.d_2
import u2.e_2

open class ChatRequestInputAdapter : k_2, a_2<AcceptOrRejectChatRequestInput> {
  /**
   * A null binder gives null. An in-process d0_2 is used as it is; any other binder is wrapped in
   * b0_2.
   */
  override fun b(binder: IBinder?): Any? {
    c0_2.a
    val service: d0_2?
    if (binder == null) {
      service = null
    } else {
      val localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
      service = if (localInterface is d0_2) localInterface else b0_2(binder)
    }
    return service
  }

  /**
   * This type is only ever written, so reading it always throws.
   */
  override fun d(reader: d_2, customScalarAdapters: f_2): AcceptOrRejectChatRequestInput {
    throw ErrorHelper.newStateException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun e(writer: e_2, customScalarAdapters: f_2, value: AcceptOrRejectChatRequestInput) {
    writer.q1("chatRequestId")
    b_2.a.e(writer, customScalarAdapters, value.chatRequestId)
    writer.q1("isAccepted")
    b_2.d.e(writer, customScalarAdapters, value.isAccepted)
    // clientMutationId is written only when it is a p_2.b_2; any other value leaves the key out
    // entirely.
    if (value.clientMutationId is p_2.b_2<*>) {
      writer.q1("clientMutationId")
      b_2.e(b_2.f).c(writer, customScalarAdapters, value.clientMutationId as p_2.b_2<String?>)
    }
  }

  companion object {
    @JvmField
    val DEFAULT: ChatRequestInputAdapter = ChatRequestInputAdapter()

    @JvmField
    val FALLBACK: ChatRequestInputAdapter = ChatRequestInputAdapter()

    @JvmStatic
    fun findOngoing(list: List<ChatSession?>): ChatSession? = list.firstOrNull { it?.status == SessionStatus.Ongoing }
  }
}
