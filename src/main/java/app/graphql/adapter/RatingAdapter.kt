/*
 * Converts the NpsRecord returned by SubmitNPSScoreMutation to and from JSON. fromJson gathers
 * five fields by their index in RESPONSE_NAMES, delegating the nested user object to IdAdapter2
 * and the two timestamps to AnyAdapter, then builds the record. toJson writes the fields back in
 * list order.
 */
package app.graphql.adapter

import app.graphql.SubmitNPSScoreMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RatingAdapter : Adapter<SubmitNPSScoreMutation.NpsRecord> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SubmitNPSScoreMutation.NpsRecord {
        var id: String? = null
        var user: SubmitNPSScoreMutation.User? = null
        var score: Int? = null
        // createdAt and modifiedAt are typed Any because AnyAdapter returns whatever plain Kotlin
        // value the JSON holds, such as a string, number, map or list, rather than a specific date
        // type.
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    user =
                        IdAdapter2.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                2 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, score, createdAt and modifiedAt are required: any of them that never appeared
        // reaches !! and throws NullPointerException. Only user may be null.
        return SubmitNPSScoreMutation.NpsRecord(
            id = id!!,
            user = user,
            score = score!!,
            createdAt = createdAt!!,
            modifiedAt = modifiedAt!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubmitNPSScoreMutation.NpsRecord,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        IdAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.user)
        writer.name("score")
        IntAdapter.toJson(writer, customScalarAdapters, value.score)
        writer.name("createdAt")
        // AnyAdapter writes each value according to its runtime type, so a timestamp read as a
        // string is written back as a string.
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("modifiedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "user",
        "score",
        "createdAt",
        "modifiedAt",
    )
}
