/*
 * Converts AdvisorTag objects to and from JSON for an Apollo GraphQL client. fromJson walks the
 * object's fields, matches each name to an index in RESPONSE_NAMES, reads it with that field's
 * adapter, and then builds the tag. toJson writes the same five fields in the same order. Platform
 * is carried as its raw string rather than through a nested adapter.
 */
package app.graphql.adapter

import app.api.types.Platform
import app.graphql.VerifyOtpAndCreateUserMutation.AdvisorTag
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object NotificationItemAdapter : Adapter<AdvisorTag> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvisorTag {
        // Every field starts as null, so after the loop the required ones that were never read are
        // still null.
        var id: Any? = null
        var name: String? = null
        var displayName: String? = null
        var platform: Platform? = null
        var tagType: String? = null

        while (true) {
            // Indexes 0 to 4 map to the names in RESPONSE_NAMES, and any other result ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // A null platform value throws here. An unrecognized platform string falls
                    // back to Platform.UNKNOWN__ instead of failing.
                    val rawValue = reader.nextString()!!
                    platform = Platform.values().find { it.rawValue == rawValue } ?: Platform.UNKNOWN__
                }
                4 -> tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id, name, displayName or platform throws NullPointerException at its !!, while
        // tagType alone may be absent or null.
        return AdvisorTag(
            id = id!!,
            name = name!!,
            displayName = displayName!!,
            platform = platform!!,
            tagType = tagType
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdvisorTag) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters,value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters,value.name)
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters,value.displayName)
        writer.name("platform")
        // Platform is written as its rawValue, the same string that fromJson matches against.
        writer.value(value.platform.rawValue)
        writer.name("tagType")
        NullableStringAdapter.toJson(writer, customScalarAdapters,value.tagType)
    }

    /**
     * Order matters here: each name's position is its case number in fromJson, so reordering this
     * list would send values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "name", "displayName", "platform", "tagType")
}
