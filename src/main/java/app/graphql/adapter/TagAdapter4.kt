/*
 * Converts a profession tag in UpdateUserMutation's response: an id of any JSON type, a required
 * name, displayName and platform, and an optional tagType. Unlike the other fields, the Platform
 * enum is decoded inline by comparing raw strings rather than through an adapter. Any string that
 * matches no enum entry becomes Platform.UNKNOWN__ instead of failing.
 */
package app.graphql.adapter

import app.api.types.Platform
import app.graphql.UpdateUserMutation
import app.graphql.UpdateUserMutation.ProfessionTag
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagAdapter4 : Adapter<UpdateUserMutation.ProfessionTag> {
    val RESPONSE_NAMES = listOf("id",
                    "name",
                    "displayName",
                    "platform",
                    "tagType")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfessionTag {
        // The type is Any? because AnyAdapter turns whatever JSON value appears, whether string,
        // number, map or list, into the matching Kotlin value.
        var id: Any? = null
        var name: String? = null
        var displayName: String? = null
        var platform: Platform? = null
        var tagType: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // nextString()!! throws if platform is a JSON null, so a null platform fails
                    // here rather than at the final !!.
                    val rawValue = reader.nextString()!!
                    // Unrecognised wire values map to UNKNOWN__
                    platform = Platform.values().firstOrNull { it.rawValue == rawValue } ?: Platform.UNKNOWN__
                }
                4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name, displayName and platform are required, and any of them missing throws
        // NullPointerException from its !!. tagType may be null.
        return ProfessionTag(
        id = id!!,
        name = name!!,
        displayName = displayName!!,
        platform = platform!!,
        tagType = tagType
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfessionTag) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("platform")
        // Platform is written as a bare string value with no nested adapter.
        writer.value(value.platform.value)
        writer.name("tagType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
    }
}
