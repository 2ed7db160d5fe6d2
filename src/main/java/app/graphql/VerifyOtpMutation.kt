/*
 * Builds the Apollo mutation that sends one VerifyOTPMutationInput variable and decodes the
 * verifyOtp reply. serializeVariables writes that input, and adapter() supplies the response
 * adapter that produces Data. document() holds the operation text, and id() holds a fixed
 * identifier string. The reply nests Data, then VerifyOtpResult, then UserData, and every field is
 * nullable except username.
 */
package app.graphql

import app.api.types.VerifyOTPMutationInput
import app.graphql.adapter.VerifyOtpResponseAdapter2
import app.adapter.VerifyOTPMutationInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class VerifyOtpMutation(
  val input: VerifyOTPMutationInput,
) : Mutation<VerifyOtpMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key must match the $input variable declared in document(), or the server cannot bind the
    // value.
    writer.name("input")
    VerifyOTPMutationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Data> = VerifyOtpResponseAdapter2.obj()

  override fun document(): String =
    "mutation VerifyOtp(${'$'}input: VerifyOTPMutationInput!) { verifyOtp(input: ${'$'}input) { success message contactId data { username } } }"

  override fun id(): String = "47a17cf1e084c20455e25444f176fb1f0ff221c5b36a5ad412955316eb08b381"

  override fun rootField(): CompiledField = rootFieldOf("Mutation")

  override fun name(): String = "VerifyOtp"

  data class Data(
    val verifyOtp: VerifyOtpResult?,
  ) : Mutation.Data

  data class VerifyOtpResult(
    val success: Boolean?,
    val message: String?,
    val contactId: String?,
    val data: UserData?,
  )

  /**
   * username is non-null, but the enclosing data field can still be absent.
   */
  data class UserData(
    val username: String,
  )
}
