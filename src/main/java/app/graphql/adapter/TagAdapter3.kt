/*
 * Converts an UpdateUserMutation.EducationTag between JSON and Kotlin. The tag has an id of any
 * JSON type, required name and displayName strings, a Platform enum matched by its rawValue, and
 * an optional tagType string. fromJson accepts the keys in any order, and toJson writes them back
 * in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.api.types.Platform
import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TagAdapter3 : Adapter<UpdateUserMutation.EducationTag> {
  public val RESPONSE_NAMES: List<String> = listOf("id", "name", "displayName", "platform", "tagType")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserMutation.EducationTag {
    var id: Any? = null
    var name: String? = null
    var displayName: String? = null
    var platform: Platform? = null
    var tagType: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
              // A platform string that matches no Platform rawValue, say "NEW_PLATFORM", becomes
              // Platform.UNKNOWN__ instead of an error. A JSON null here fails at nextString()!!.
              val __platform = reader.nextString()!!
              platform = Platform.values().find { it.rawValue == __platform } ?: Platform.UNKNOWN__
            }
        4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only tagType may be missing. If id, name, displayName or platform is left null, the matching
    // !! throws NullPointerException.
    return UpdateUserMutation.EducationTag(
      id = id!!,
      name = name!!,
      displayName = displayName!!,
      platform = platform!!,
      tagType = tagType
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserMutation.EducationTag,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("platform")
    // The enum goes out as its rawValue string, mirroring the lookup in fromJson.
    writer.value(value.platform.rawValue)
    writer.name("tagType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
  }
}
