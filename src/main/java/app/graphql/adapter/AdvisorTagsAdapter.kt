/*
 * Converts one UpdateUser advisor tag between a JSON object and the AdvisorTag model. fromJson
 * matches each incoming field name against RESPONSE_NAMES and stores its value. It builds the tag
 * once no listed name is left. toJson writes all five fields back in the same order.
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

/**
 * One entry of the profile's advisorTags (UpdateUser): id, name, displayName and platform are required (an unknown
 * platform reads as UNKNOWN__), tagType may be null.
 */
object AdvisorTagsAdapter : Adapter<UpdateUserMutation.AdvisorTag> {
    /**
     * The index of each name is the branch selectName picks in fromJson: 0 is id and 4 is tagType.
     * Reordering this list without the when branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "displayName", "platform", "tagType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.AdvisorTag {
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
                    // The !! makes a null string from the reader throw rather than fall through to
                    // UNKNOWN__.
                    val rawValue = reader.nextString()!!
                    // This is a linear search over the enum's constants. A raw string that no
                    // constant carries becomes UNKNOWN__ instead of failing the parse.
                    platform = Platform.values().find { it.rawValue == rawValue } ?: Platform.UNKNOWN__
                }
                4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id, name, displayName or platform throws here through !!, so a partial object
        // fails the whole read. Only tagType may be absent.
        return UpdateUserMutation.AdvisorTag(
            id = id!!,
            name = name!!,
            displayName = displayName!!,
            platform = platform!!,
            tagType = tagType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.AdvisorTag) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("platform")
        // The platform is written as its rawValue. A tag read as UNKNOWN__ therefore writes that
        // constant's rawValue, not the string the server sent.
        writer.value(value.platform.rawValue)
        writer.name("tagType")
        // tagType is always written, as JSON null when it is absent.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
    }
}
