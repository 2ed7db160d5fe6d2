/*
 * Describes a GraphQL mutation that updates a chat session from an UpdateSessionMutationInput and
 * returns the session's fields through the chatSessionDetails fragment. serializeVariables writes
 * the input object with ChatSessionInputAdapter, and UpdateSessionAdapter reads the reply into
 * Data, UpdateSession and ChatSessionSelection. The fragment's fields are held in a
 * ChatSessionDetails value, kept apart from the __typename string.
 */
package app.graphql

import app.api.types.UpdateSessionMutationInput
import app.chat2.ChatSessionDetails
import app.chat4.ChatSessionInputAdapter
import app.graphql.adapter.UpdateSessionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class UpdateSessionMutation(val input: UpdateSessionMutationInput) : Mutation<UpdateSessionMutation.Data> {
    // Writes the operation's variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The input is declared UpdateSessionMutationInput! in the document, so it is always
        // written, under the name that matches $input.
        writer.name("input");
        ChatSessionInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    // Adapter that reads the response data.
    override fun adapter(): Adapter<Data> = UpdateSessionAdapter.obj()

    /**
     * __typename is selected next to the fragment spread, so the response carries the type name
     * that ChatSessionSelection.typename holds.
     */
    override fun document(): String = "mutation updateSession(\$input: UpdateSessionMutationInput!) { updateSession(input: \$input) { data { __typename ...chatSessionDetails } } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    override fun id(): String = "d02e59870ad0abf85ae8389cd2b62bb8ee993716a3181b455d6f0b0066eb0d2c"

    /**
     * Built from "Mutation" rather than "Query", to match the operation kind in document().
     */
    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    /**
     * Lower camel case, to match the operation name written in document().
     */
    override fun name(): String = "updateSession"

    data class Data(val updateSession: UpdateSession?) : Mutation.Data

    /**
     * The updateSession result and its data may each be null, so callers must check both before
     * reading the session.
     */
    data class UpdateSession(val data: ChatSessionSelection?)

    /**
     * chatSessionDetails is non-null, so any data object that is returned comes with the
     * fragment's fields.
     */
    data class ChatSessionSelection(val typename: String, val chatSessionDetails: ChatSessionDetails)
}
