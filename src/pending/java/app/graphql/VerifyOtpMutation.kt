package app.graphql

import app.api.types.VerifyOTPMutationInput
import app.graphql.adapter.VerifyOtpResponseAdapter2
import common.InputAdapters
import q2.a_2
import q2.b_2
import q2.f_2
import q2.l_2
import q2.o_2
import u2.e_2

data class VerifyOtpMutation(
  val input: VerifyOTPMutationInput,
) : l_2<VerifyOtpMutation.Data> {
  override fun a(writer: e_2, customScalarAdapters: f_2) {
    // Key must match the $input variable declared in the query text from c().
    writer.q1("input")
    b_2.d(InputAdapters.verifyOtpMutationInput, false, 1).e(writer, customScalarAdapters, input)
  }

  override fun b(): a_2<Data> = b_2.d(VerifyOtpResponseAdapter2, false, 1)

  /**
   * ${'$'} puts a literal dollar in the text so Kotlin does not read $input as a string template.
   */
  override fun c(): String =
    "mutation VerifyOtp(${'$'}input: VerifyOTPMutationInput!) { verifyOtp(input: ${'$'}input) { success message contactId data { username } } }"

  override fun id(): String = "47a17cf1e084c20455e25444f176fb1f0ff221c5b36a5ad412955316eb08b381"

  override fun name(): String = "VerifyOtp"

  data class Data(
    val verifyOtp: VerifyOtp?,
  ) : o_2.a_2

  data class VerifyOtp(
    val success: Boolean?,
    val message: String?,
    val contactId: String?,
    val data: Data1?,
  )

  data class Data1(
    val username: String,
  )
}
