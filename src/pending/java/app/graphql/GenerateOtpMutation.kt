package app.graphql

import app.api.types.GenerateOtpInput
import app.graphql.adapter.GenerateOtpAdapter
import app.graphql.input.GenerateOtpInputAdapter

data class GenerateOtpMutation(val input: GenerateOtpInput) : q2.l_2<GenerateOtpMutation.Data> {

    override fun a(writer: u2.e_2, customScalarAdapters: q2.f_2) {
        writer.q1("input")
        q2.b_2.d(
            GenerateOtpInputAdapter,
            false,
            1
        ).e(writer, customScalarAdapters, input)
    }

    override fun b(): q2.a_2<Data> = q2.b_2.d(
        GenerateOtpAdapter,
        false,
        1
    )

    /**
     * The schema type GenerateOTPMutationInput is spelled differently from the Kotlin
     * GenerateOtpInput. Keep the schema spelling here.
     */
    override fun c(): String =
        "mutation GenerateOtp(\$input: GenerateOTPMutationInput!) { generateOtp(input: \$input) { phoneNumber success message } }"

    override fun id(): String = "6b1331760673403b9f0974009686ce25d0050f561410aefbae2808af17b5d7ce"

    override fun name(): String = "GenerateOtp"

    data class Data(
        val generateOtp: GenerateOtp?,
    ) : q2.o_2.a_2

    /**
     * success arrives as a nullable string, not a boolean, so compare it as text.
     */
    data class GenerateOtp(
        val phoneNumber: String?,
        val success: String?,
        val message: String?,
    )
}
