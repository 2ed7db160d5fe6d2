/*
 * Sends the generateOtp mutation with a single input object and reads back phoneNumber, success
 * and message into GenerateOtp. serializeVariables writes the request side, and the adapter from
 * adapter() reads the response side.
 */
package app.graphql

import app.api.types.GenerateOtpInput
import app.graphql.adapter.GenerateOtpAdapter
import app.graphql.input.GenerateOtpInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GenerateOtpMutation(val input: GenerateOtpInput) : Mutation<GenerateOtpMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable is declared as GenerateOTPMutationInput! in document(), so it must always
        // be written, and GenerateOtpInputAdapter decides the object's JSON fields.
        writer.name("input")
        GenerateOtpInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = GenerateOtpAdapter.obj()

    override fun document(): String =
        "mutation GenerateOtp(\$input: GenerateOTPMutationInput!) { generateOtp(input: \$input) { phoneNumber success message } }"

    override fun id(): String = "6b1331760673403b9f0974009686ce25d0050f561410aefbae2808af17b5d7ce"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "GenerateOtp"

    data class Data(
        val generateOtp: GenerateOtp?,
    ) : Mutation.Data

    /**
     * success is typed as a nullable String, not a Boolean, and any of the three fields may be
     * null.
     */
    data class GenerateOtp(
        val phoneNumber: String?,
        val success: String?,
        val message: String?,
    )
}
