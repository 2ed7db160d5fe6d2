/*
 * Converts RegisterExpertSessionMutation.RegisterExpertConsultation between JSON and its object
 * form. Its one field, data, is read and written by ChatMemberAdapter through obj() and
 * nullable(). RegisterExpertConsultationAdapter in the same package uses this adapter for its
 * registerExpertConsultation field, so this sits one level below the mutation's top-level data.
 */
package app.graphql.adapter

import app.graphql.RegisterExpertSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataWrapperAdapter2 : Adapter<RegisterExpertSessionMutation.RegisterExpertConsultation> {
    val RESPONSE_NAMES = listOf(
        "data",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterExpertSessionMutation.RegisterExpertConsultation {
        var _data: RegisterExpertSessionMutation.Data1? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The cast narrows the adapter's result to Data1?. A missing or null data field
                // leaves _data null.
                0 -> _data = ChatMemberAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as RegisterExpertSessionMutation.Data1?
                else -> break@loop
            }
        }
        return RegisterExpertSessionMutation.RegisterExpertConsultation(
            _data,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterExpertSessionMutation.RegisterExpertConsultation) {
        writer.name("data")
        ChatMemberAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
