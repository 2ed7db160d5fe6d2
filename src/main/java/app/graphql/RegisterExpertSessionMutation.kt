/*
 * Defines the RegisterExpertSession GraphQL mutation, which registers an expert consultation. The
 * input is written as the single input variable through MutationInputAdapter.
 * RegisterExpertConsultationAdapter parses the reply into the data classes here. The result gives
 * the consultation's id, status and description and, when present, the user's username.
 */
package app.graphql

import app.api.types.RegisterExpertConsultationMutationInput
import app.api.types.RequestProcessingStatus
import app.base.MutationInputAdapter
import app.graphql.adapter.RegisterExpertConsultationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField

data class RegisterExpertSessionMutation(
    val input: RegisterExpertConsultationMutationInput,
) : Mutation<RegisterExpertSessionMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = OPERATION_NAME

    /**
     * The input variable name must match $input in the document so the server binds it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        MutationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = RegisterExpertConsultationAdapter.obj()

    /**
     * Both registerExpertConsultation and its data may be null, so a reply without a consultation
     * still parses.
     */
    data class Data(
        val registerExpertConsultation: RegisterExpertConsultation?,
    ) : Mutation.Data

    data class RegisterExpertConsultation(
        val data: Data1?,
    )

    /**
     * Only id and status are guaranteed. user and description may be absent in the response.
     */
    data class Data1(
        val id: String,
        val user: User2?,
        val status: RequestProcessingStatus,
        val description: String?,
    )

    data class User2(
        val username: String,
    )

    companion object {
        const val OPERATION_ID: String = "0df4c2d1e23d8cdd3ff60de9aa88520ae1b8de40a4aa720808afce0ae0e8e347"

        /**
         * The selection set must match the nested data classes above, which mirror it field by
         * field.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation RegisterExpertSession(\$input: RegisterExpertConsultationMutationInput!) { registerExpertConsultation(input: \$input) { data { id user { username } status description } } }"

        const val OPERATION_NAME: String = "RegisterExpertSession"
    }
}
