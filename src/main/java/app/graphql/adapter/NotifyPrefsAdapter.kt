/*
 * Maps the two optional blocked flags of a user chat, byPeer and byAdvisor, between JSON and
 * GetUserChatByIdQuery.Blocked.
 */
package app.graphql.adapter

import app.graphql.GetUserChatByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NotifyPrefsAdapter : Adapter<GetUserChatByIdQuery.Blocked> {
  val RESPONSE_NAMES: List<String> = listOf("byPeer", "byAdvisor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatByIdQuery.Blocked {
    var byPeer: Boolean? = null
    var byAdvisor: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableBooleanAdapter accepts a JSON null here, so each flag ends as true, false or
        // null.
        0 -> byPeer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> byAdvisor = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required: an object with neither name yields Blocked(null, null), and nothing
    // throws.
    return GetUserChatByIdQuery.Blocked(
        byPeer = byPeer,
        byAdvisor = byAdvisor
    )
  }

  /**
   * Null flags are written as explicit JSON nulls after their names rather than left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatByIdQuery.Blocked) {
    writer.name("byPeer")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.byPeer)
    writer.name("byAdvisor")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.byAdvisor)
  }
}
