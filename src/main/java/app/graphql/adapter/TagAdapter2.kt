/*
 * Converts one education tag from the verify-and-create-user response between JSON and
 * VerifyOtpAndCreateUserMutation.EducationTag. fromJson fills five locals from the names that
 * RESPONSE_NAMES matches and builds the tag after the loop. toJson writes the fields back in the
 * same order.
 */
package app.graphql.adapter

import app.api.types.Platform
import app.graphql.VerifyOtpAndCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TagAdapter2 : Adapter<VerifyOtpAndCreateUserMutation.EducationTag> {
  val RESPONSE_NAMES: List<String> = listOf("id", "name", "displayName", "platform",
      "tagType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpAndCreateUserMutation.EducationTag {
    var id: Any? = null
    var name: String? = null
    var displayName: String? = null
    var platform: Platform? = null
    var tagType: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is a custom scalar kept untyped through AnyAdapter, unlike the String ids in the
        // sibling adapters.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
          val v = reader.nextString()!!
          // A platform string that matches no entry becomes Platform.UNKNOWN__, and a JSON null
          // throws at nextString()!!.
          platform = Platform.entries.find { it.rawValue == v } ?: Platform.UNKNOWN__
        }
        // tagType accepts a JSON null through NullableStringAdapter.
        4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, name, displayName and platform are required, and each throws on !! when absent. tagType
    // may stay null.
    return VerifyOtpAndCreateUserMutation.EducationTag(
        id = id!!,
        name = name!!,
        displayName = displayName!!,
        platform = platform!!,
        tagType = tagType
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOtpAndCreateUserMutation.EducationTag) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("platform")
    // platform is written from its value property as a plain string.
    writer.value(value.platform.value)
    writer.name("tagType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
  }
}
