/*
 * Converts the top-level data of RegisterExpertSessionMutation between JSON and
 * RegisterExpertSessionMutation.Data. Its only field, registerExpertConsultation, is read and
 * written by DataWrapperAdapter2 through obj() and nullable(). That adapter in turn delegates its
 * data field to ChatMemberAdapter, giving a three-level chain from the mutation result down to
 * Data1.
 */
package app.graphql.adapter

import app.graphql.RegisterExpertSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RegisterExpertConsultationAdapter : Adapter<RegisterExpertSessionMutation.Data> {
    val RESPONSE_NAMES = listOf(
        "registerExpertConsultation",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterExpertSessionMutation.Data {
        var _registerExpertConsultation: RegisterExpertSessionMutation.RegisterExpertConsultation? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing or null registerExpertConsultation yields Data with a null field
                // instead of an error.
                0 -> _registerExpertConsultation = DataWrapperAdapter2.obj().nullable().fromJson(reader, customScalarAdapters) as RegisterExpertSessionMutation.RegisterExpertConsultation?
                else -> break@loop
            }
        }
        return RegisterExpertSessionMutation.Data(
            _registerExpertConsultation,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterExpertSessionMutation.Data) {
        writer.name("registerExpertConsultation")
        DataWrapperAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.registerExpertConsultation)
    }
}
