/*
 * Converts an advisor chat object, made of a status enum and an optional quota object, to
 * AdvisorChat and back. The status string is matched against the ChatStatus entries by hand
 * instead of through an adapter, and QuotaAdapter handles the nested quota.
 */
package app.graphql.adapter

import app.api.types.ChatStatus
import app.graphql.AddPreferredAdvisorMutation.AdvisorChat
import app.graphql.AddPreferredAdvisorMutation.AdvisorChatQuota
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuotaStatusAdapter2: Adapter<AdvisorChat> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvisorChat
      {
    var status: ChatStatus? = null
    var quota: AdvisorChatQuota? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // nextString()!! throws if the status value is JSON null.
          val __status: String = reader.nextString()!!

          // A linear search over all enum entries compares each value. A string that no entry
          // matches becomes UNKNOWN__ instead of failing the parse.
          status = ChatStatus.values().firstOrNull {
            it.value == __status
          }

          if (status == null) {
            status = ChatStatus.UNKNOWN__
          }
        }
        1 -> quota = QuotaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // status!! throws only when the "status" field was absent, since a present one is always set
    // above.
    return AdvisorChat(
        status = status!!,
        quota = quota
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdvisorChat,
  ) {
    writer.name("status")
    // The enum's value is written, so a status read as UNKNOWN__ writes UNKNOWN__'s own value, not
    // the string originally received.
    writer.value(value.status.value)
    writer.name("quota")
    QuotaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quota)
  }

  val RESPONSE_NAMES: List<String> = listOf("status", "quota")
}
