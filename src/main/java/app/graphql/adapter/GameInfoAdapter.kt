/*
 * Reads and writes UpdateUserMutation.UserTag, a tag with an id, two names, a platform enum and an
 * optional tag type. fromJson collects fields by name in any order and then requires all of them
 * except tagType. toJson writes the five keys in a fixed order and writes no braces itself,
 * leaving them to the caller.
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

object GameInfoAdapter : Adapter<UpdateUserMutation.UserTag> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): UpdateUserMutation.UserTag {
    // AnyAdapter keeps the id as whatever JSON value arrived, such as a number or a string, which
    // is why its type is Any.
    var id: Any? = null
    var name: String? = null
    var displayName: String? = null
    var platform: Platform? = null
    var tagType: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
          val __oneOf = reader.nextString()!!
          // A string that matches no Platform rawValue becomes UNKNOWN__ instead of failing, so
          // values this enum does not list still parse.
          platform = Platform.values().find { it.rawValue == __oneOf } ?:
              Platform.UNKNOWN__
        }
        4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws NullPointerException when that required key was absent; only tagType may stay
    // null.
    return UpdateUserMutation.UserTag(
      id = id!!,
      name = name!!,
      displayName = displayName!!,
      platform = platform!!,
      tagType = tagType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserMutation.UserTag
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

    writer.name("platform")
    writer.value(value.platform.rawValue)

    writer.name("tagType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
  }

  val FIELD_NAMES: List<String> = listOf("id", "name", "displayName", "platform", "tagType")
}
