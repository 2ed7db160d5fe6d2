/*
 * Builds a GraphQL mutation that submits a score for an event and reads back the stored record.
 * serializeVariables writes eventId and then score, which document() passes to submitNpsScore.
 * rootField() names "Mutation" as the root type. The reply is decoded through NpsSubmitAdapter
 * into Data, then SubmitNpsScore, NpsRecord and User.
 */
package app.graphql

import app.graphql.adapter.NpsSubmitAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField

data class SubmitNPSScoreMutation(
    val eventId: String,
    val score: Int
) : Mutation<SubmitNPSScoreMutation.Data> {

    /**
     * Writes eventId and then score as pairs inside an object the caller has already opened.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, eventId)
        writer.name("score")
        IntAdapter.toJson(writer, customScalarAdapters, score)
    }

    override fun document(): String =
        "mutation SubmitNPSScore(${'$'}eventId: String!, ${'$'}score: Int!) { submitNpsScore(eventId: ${'$'}eventId, score: ${'$'}score) { npsRecord { id user { id } score createdAt modifiedAt } } }"

    override fun id(): String = "0fc5bf89917e182dce40de3c593caf94e2baea975d1374c5a643157322f0e132"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "SubmitNPSScore"

    override fun adapter(): Adapter<Data> =
        NpsSubmitAdapter.obj()

    /**
     * Both submitNpsScore and its npsRecord may be null, so callers must check both before reading
     * the score.
     */
    data class Data(
        val submitNpsScore: SubmitNpsScore?
    ) : Mutation.Data

    data class SubmitNpsScore(
        val npsRecord: NpsRecord?
    )

    /**
     * The fields createdAt and modifiedAt are non-null but typed Any, so callers must cast them.
     */
    data class NpsRecord(
        val id: String,
        val user: User?,
        val score: Int,
        val createdAt: Any,
        val modifiedAt: Any
    )

    data class User(
        val id: String
    )
}
