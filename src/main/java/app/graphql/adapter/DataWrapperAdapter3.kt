/*
 * Reads and writes the AddPreferredAdvisorMutation payload, whose only key data holds an optional
 * nested object handled by ChatAdapter2. fromJson ends with data null when the key is missing or
 * is JSON null. toJson always writes the data key. Neither method opens or closes the surrounding
 * object.
 */
package app.graphql.adapter

import app.graphql.AddPreferredAdvisorMutation.AddPreferredAdvisorData
import app.graphql.AddPreferredAdvisorMutation.AddPreferredAdvisorPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataWrapperAdapter3: Adapter<AddPreferredAdvisorPayload> {
    val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPreferredAdvisorPayload {
        var data: AddPreferredAdvisorData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Reading and writing both go through ChatAdapter2.obj().nullable(), so a
                // null written here reads back as null.
                0 -> data = ChatAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // data is never forced with !!, so a payload without it still builds.
        return AddPreferredAdvisorPayload(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPreferredAdvisorPayload) {
        writer.name("data")
        ChatAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
