/*
 * Adapter that writes AcceptOrRejectChatRequestInput as GraphQL variables and refuses to read it
 * back. toJson always writes chatRequestId and isAccepted, and adds clientMutationId only when
 * present. The class also implements k_2 through b, which turns an IBinder into a d0_2 using the
 * standard local-interface lookup. The companion holds two separate instances and a helper that
 * picks the ongoing session from a list.
 */
package feature.prefs

import android.os.IBinder
import app.api.types.AcceptOrRejectChatRequestInput
import app.chat.state.SessionStatus
import app.chat3.ChatSession
import app.graphql.adapter.ErrorHelper
import com.google.android.play.core.assetpacks.internal.b0_2
import com.google.android.play.core.assetpacks.internal.c0_2
import com.google.android.play.core.assetpacks.internal.d0_2
import com.google.android.play.core.assetpacks.internal.k_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

open class ChatRequestInputAdapter : k_2, Adapter<AcceptOrRejectChatRequestInput> {
  override fun b(binder: IBinder?): Any? {
    c0_2.a
    val service: d0_2?
    if (binder == null) {
      service = null
    } else {
      // queryLocalInterface returns an object only for a same-process binder with this descriptor;
      // otherwise the binder is wrapped in b0_2.
      val localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
      service = if (localInterface is d0_2) localInterface else b0_2(binder)
    }
    return service
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOrRejectChatRequestInput {
    // Any attempt to decode this input type throws, because it is only valid as a variable.
    throw ErrorHelper.newStateException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOrRejectChatRequestInput) {
    // These two fields are written unconditionally through non-null adapters.
    writer.name("chatRequestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatRequestId)
    writer.name("isAccepted")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAccepted)
    // clientMutationId is written only when it is Present; any other value leaves the key out
    // entirely.
    if (value.clientMutationId is Optional.Present<*>) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId as Optional.Present<String?>)
    }
  }

  companion object {
    /**
     * DEFAULT and FALLBACK are distinct instances with identical behaviour.
     */
    @JvmField
    val DEFAULT: ChatRequestInputAdapter = ChatRequestInputAdapter()

    @JvmField
    val FALLBACK: ChatRequestInputAdapter = ChatRequestInputAdapter()

    @JvmStatic
    fun findOngoing(list: List<ChatSession?>): ChatSession? = list.firstOrNull { it?.status == SessionStatus.Ongoing }
  }
}
