/*
 * Converts the Data1 selection of RegisterExpertSessionMutation between JSON and its Kotlin class.
 * fromJson matches field names against RESPONSE_NAMES, collects each value in a local nullable
 * variable and builds Data1 when the loop ends. toJson writes the same four fields back in list
 * order. The nested user object goes through UsernameAdapter wrapped by obj() and nullable(), and
 * status is matched against the RequestProcessingStatus enum by its raw string.
 */
package app.graphql.adapter

import app.api.types.RequestProcessingStatus
import app.graphql.RegisterExpertSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatMemberAdapter : Adapter<RegisterExpertSessionMutation.Data1> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RegisterExpertSessionMutation.Data1 {
        var id: String? = null
        var user: RegisterExpertSessionMutation.User2? = null
        var status: RequestProcessingStatus? = null
        var description: String? = null
        while (true) {
            // Each branch number is a position in RESPONSE_NAMES, so reordering that list without
            // renumbering these branches would put values into the wrong fields. A field that
            // appears twice keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    user =
                        UsernameAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                2 -> {
                    // A JSON null status throws at !! here rather than becoming a null status.
                    val rawValue = reader.nextString()!!
                    // Unrecognised raw values map to UNKNOWN__
                    status = RequestProcessingStatus.values().firstOrNull { it.rawValue == rawValue }
                        ?: RequestProcessingStatus.UNKNOWN__
                }
                3 ->
                    description =
                        NullableStringAdapter
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and status are required. If either never appeared, its !! throws
        // NullPointerException, while user and description may stay null.
        return RegisterExpertSessionMutation.Data1(
            id = id!!,
            user = user,
            status = status!!,
            description = description,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterExpertSessionMutation.Data1,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        UsernameAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.user)
        writer.name("status")
        // An UNKNOWN__ status is written with that constant's own raw value, so an unrecognised
        // string read earlier is not reproduced.
        writer.value(value.status.rawValue)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "user",
        "status",
        "description",
    )
}
