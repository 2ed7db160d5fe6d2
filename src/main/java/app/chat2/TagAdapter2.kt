/*
 * Converts a ChatRequestDetails.Tag between JSON and the model, reading keys in any order into
 * locals and building the Tag once the object's listed keys are consumed.
 */
package app.chat2

import app.chat2.ChatRequestDetails.Tag
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagAdapter2 : Adapter<Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tag {
        var _id: Any? = null
        var _name: String? = null
        var _displayName: String? = null
        var _tagType: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)!!
                // name and displayName are read with the non-null StringAdapter; their locals stay
                // null only when the key is absent, which then fails at the !! in the constructor
                // call.
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, name and displayName are required and tagType is optional; argument order must match
        // the Tag constructor.
        return Tag(
            _id!!,
            _name!!,
            _displayName!!,
            _tagType
        )
    }

    /**
     * Emits the same four keys in RESPONSE_NAMES order, writing null for a missing tagType.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tag) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("tagType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
    }

    val RESPONSE_NAMES = listOf("id", "name", "displayName", "tagType")
}
