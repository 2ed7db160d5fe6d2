/*
 * Converts AddPreferredAdvisorData, which pairs an advisor with an optional chat. The advisor
 * object is delegated to UserInfoAdapter and the chat object to QuotaStatusAdapter2. The advisor
 * is required, while the chat may be absent or JSON null, and toJson writes both keys every time,
 * emitting null for a missing chat.
 */
package app.graphql.adapter

import app.graphql.AddPreferredAdvisorMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ChatAdapter2 : Adapter<AddPreferredAdvisorMutation.AddPreferredAdvisorData> {
  public val RESPONSE_NAMES: List<String> = listOf("advisor", "chat")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPreferredAdvisorMutation.AddPreferredAdvisorData {
    var advisor: AddPreferredAdvisorMutation.PreferredAdvisor? = null
    var chat: AddPreferredAdvisorMutation.AdvisorChat? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() on this path, so it expects an object for advisor. If the key is
        // missing, advisor stays null and the advisor!! below throws NullPointerException.
        0 -> advisor = UserInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> chat = QuotaStatusAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddPreferredAdvisorMutation.AddPreferredAdvisorData(
      advisor = advisor!!,
      chat = chat
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddPreferredAdvisorMutation.AddPreferredAdvisorData,
  ) {
    writer.name("advisor")
    UserInfoAdapter.obj().toJson(writer, customScalarAdapters, value.advisor)
    writer.name("chat")
    QuotaStatusAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.chat)
  }
}
