/*
 * Maps VerifyOtpAndCreateUserMutation.ProfessionTag to and from JSON, field by field. fromJson
 * collects each known key into a local in whatever order the keys arrive, then builds the tag once
 * the loop ends. toJson always emits the five keys in FIELD_NAMES order. The platform enum is
 * carried as its raw string in both directions.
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

object PlatformTagAdapter : Adapter<VerifyOtpAndCreateUserMutation.ProfessionTag> {
    /**
     * A key's position in this list is the number selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    val FIELD_NAMES: List<String> = listOf(
        "id",
        "name",
        "displayName",
        "platform",
        "tagType",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpAndCreateUserMutation.ProfessionTag {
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
                // A platform string that matches no entry's rawValue becomes Platform.UNKNOWN__
                // instead of failing, while a JSON null here fails at nextString()!! rather than
                // mapping to UNKNOWN__.
                3 -> platform = reader.nextString()!!.let { rawValue -> Platform.values().find { it.rawValue == rawValue } ?: Platform.UNKNOWN__ }
                4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name, displayName and platform must have been present and non-null or the !! throws;
        // tagType alone may be missing.
        return VerifyOtpAndCreateUserMutation.ProfessionTag(
            id = id!!,
            name = name!!,
            displayName = displayName!!,
            platform = platform!!,
            tagType = tagType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOtpAndCreateUserMutation.ProfessionTag) {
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
}
