package app.graphql.adapter

import app.graphql.GetChatRequestsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a tag of a chat request. All three fields are required.
 */
public object BasicInfoAdapter : Adapter<GetChatRequestsQuery.Tag> {
  public val RESPONSE_NAMES: List<String> = listOf("id", "name", "displayName")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChatRequestsQuery.Tag {
    var id: Any? = null
    var name: String? = null
    var displayName: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is read by AnyAdapter, so it keeps whatever type the reader produced rather than a
        // fixed Kotlin type.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, name or displayName throws NullPointerException here rather than yielding a
    // partial Tag.
    return GetChatRequestsQuery.Tag(
      id = id!!,
      name = name!!,
      displayName = displayName!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatRequestsQuery.Tag,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
  }
}
