/*
 * Converts one GetNotificationSnoozeQuery.Node between JSON and Kotlin; the node has an id, a
 * name, start and end values, and an optional icon URL. fromJson collects the keys in any order
 * and then constructs the node. toJson always emits all five keys in a fixed order.
 */
package app.graphql.adapter

import app.graphql.GetNotificationSnoozeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SessionAdapter : Adapter<GetNotificationSnoozeQuery.Node> {

  /**
   * The positions in this list are the branch numbers used in fromJson.
   */
  private val RESPONSE_NAMES = listOf(
      "id",
      "name",
      "start",
      "end",
      "iconUrl"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationSnoozeQuery.Node {
    var id: String? = null
    var name: String? = null
    var start: Any? = null
    var end: Any? = null
    var iconUrl: String? = null
    loop@while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // start and end have no typed adapter; AnyAdapter keeps whatever value the reader returns
        // for them.
        2 -> start = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> end = AnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If id, name, start or end is missing from the object, its variable is still null and !!
    // throws NullPointerException; only iconUrl may be absent.
    return GetNotificationSnoozeQuery.Node(
      id = id!!,
      name = name!!,
      start = start!!,
      end = end!!,
      iconUrl = iconUrl
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationSnoozeQuery.Node
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("start")
    AnyAdapter.toJson(writer, customScalarAdapters, value.start)
    writer.name("end")
    AnyAdapter.toJson(writer, customScalarAdapters, value.end)
    writer.name("iconUrl")
    // iconUrl is written even when it is null, so the key is always present in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
  }
}
