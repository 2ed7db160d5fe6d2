/*
 * Reports and blocks a chat through the reportAndBlockChat mutation and reads back the chat's
 * resulting status. The input object is the only variable, and the response travels from
 * reportAndBlockChat to data to status, with each level wrapped in its own class below.
 */
package app.graphql

import app.api.types.ChatStatus
import app.api.types.ReportAndBlockChatMutationInput
import app.graphql.adapter.ReportAndBlockChatAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ReportAndBlockChatMutation(val input: ReportAndBlockChatMutationInput) : Mutation<ReportAndBlockChatMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // The adapter is referenced by its full package name because it is not imported, and its
        // JSON must satisfy ReportAndBlockChatMutationInput! in document().
        app.adapter.ReportAndBlockChatMutationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = ReportAndBlockChatAdapter.obj()

    override fun document(): String =
        "mutation reportAndBlockChat(\$input: ReportAndBlockChatMutationInput!) { reportAndBlockChat(input: \$input) { data { status } } }"

    override fun id(): String = "e8b13a337972e9031bccf756f0be7841f060d54bf82ca75534740e3931145f61"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "reportAndBlockChat"

    data class Data(
        val reportAndBlockChat: ReportAndBlockChat?,
    ) : Mutation.Data

    data class ReportAndBlockChat(
        val data: ReportAndBlockChatPayload?,
    )

    /**
     * status is non-null, so a payload that is present always carries a ChatStatus, while either
     * outer level may still be null.
     */
    data class ReportAndBlockChatPayload(
        val status: ChatStatus,
    )
}
