/*
 * Converts the age range tag object of VerifyOtpAndCreateUserMutation. id, name, displayName and
 * platform are required and tagType is optional. platform is an enum, decoded by matching its raw
 * string against Platform.values().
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

object TagAdapter : Adapter<VerifyOtpAndCreateUserMutation.AgeRangeTag> {
    val RESPONSE_NAMES = listOf("id", "name", "displayName", "platform", "tagType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpAndCreateUserMutation.AgeRangeTag {
      var id: kotlin.Any? = null
      var name: String? = null
      var displayName: String? = null
      // Required fields are gathered into nullable locals and checked only after the object ends,
      // so field order in the JSON does not matter.
      var platform: Platform? = null
      var tagType: String? = null

      while(true) {
        // For platform, the JSON value must be a non-null string, since nextString()!! throws
        // otherwise.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unrecognized raw values map to UNKNOWN__
          3 -> platform = reader.nextString()!!.let { rawValue ->
            Platform.values().firstOrNull { it.rawValue == rawValue } ?: Platform.UNKNOWN__
          }
          4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id, name, displayName or platform throws NullPointerException at its !!, while a
      // missing tagType stays null.
      return VerifyOtpAndCreateUserMutation.AgeRangeTag(
        id = id!!,
        name = name!!,
        displayName = displayName!!,
        platform = platform!!,
        tagType = tagType
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOtpAndCreateUserMutation.AgeRangeTag) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("platform")
      // platform bypasses the adapters and is written directly through writer.value, using the
      // enum's value property.
      writer.value(value.platform.value)
      writer.name("tagType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
    }
  }
