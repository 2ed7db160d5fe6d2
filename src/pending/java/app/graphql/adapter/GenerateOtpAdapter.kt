package app.graphql.adapter

import app.graphql.GenerateOtpMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object GenerateOtpAdapter : a_2<GenerateOtpMutation.GenerateOtpData> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GenerateOtpMutation.GenerateOtpData {
        var generateOtp: GenerateOtpMutation.GenerateOtpPayload? = null
        while (true) {
            // Index 0 matches "generateOtp"; any other result ends the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 ->
                    generateOtp =
                        b_2
                            .b(b_2.d(PhoneVerificationResultAdapter, false, 1))
                            .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // If generateOtp is absent the payload is left null instead of throwing.
        return GenerateOtpMutation.GenerateOtpData(
            generateOtp = generateOtp,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GenerateOtpMutation.GenerateOtpData,
    ) {
        writer.q1("generateOtp")
        // Keep this chain identical to the one in d so reading and writing agree on the payload's
        // shape.
        b_2
            .b(b_2.d(PhoneVerificationResultAdapter, false, 1))
            .e(writer, customScalarAdapters, value.generateOtp)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "generateOtp",
    )
}
