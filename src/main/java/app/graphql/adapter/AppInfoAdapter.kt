/*
 * Converts between the JSON of an age range tag and the AgeRangeTag model, in both directions.
 * fromJson fills one local per key in RESPONSE_NAMES while it walks the current object, then
 * builds the model, requiring every key except tagType. toJson writes the same five keys in list
 * order. Neither method opens or closes the object, so the reader or writer must already be inside
 * one.
 */
package app.graphql.adapter

import app.api.types.Platform
import app.graphql.UpdateUserMutation.AgeRangeTag
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AppInfoAdapter: Adapter<AgeRangeTag> {
    /**
     * The when branches in fromJson depend on the positions in this list, for example 0 for id and
     * 4 for tagType, so reordering it changes which local each key fills.
     */
    val RESPONSE_NAMES = listOf("id", "name", "displayName", "platform", "tagType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeRangeTag {
        var id: Any? = null
        var name: String? = null
        var displayName: String? = null
        var platform: Platform? = null
        var tagType: String? = null

        // Keys may arrive in any order, because each index maps to its own local, and a repeated
        // key overwrites the earlier value. Any result outside 0 to 4 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // A JSON null fails at the !!. A string that matches no Platform rawValue
                    // becomes Platform.UNKNOWN__ instead of failing.
                    val rawValue = reader.nextString()!!
                    platform = Platform.values().firstOrNull { it.rawValue == rawValue } ?: Platform.UNKNOWN__
                }
                4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A required key that never arrived leaves its local null, so the matching !! throws and
        // no partial tag is returned. Only tagType may stay null.
        return AgeRangeTag(
            id = id!!,
            name = name!!,
            displayName = displayName!!,
            platform = platform!!,
            tagType = tagType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgeRangeTag) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

        writer.name("platform")
        // The enum is written through its value property as a plain string, not through an
        // adapter.
        writer.value(value.platform.value)

        writer.name("tagType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
    }
}
