/*
 * Serialises the generate-OTP mutation input to JSON and cannot read it back.
 */
package app.graphql.input

import app.api.types.GenerateOTPMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes GenerateOTPMutationInput; clientMutationId is sent only when Present.
 */
object GenerateOtpInputAdapter : Adapter<GenerateOTPMutationInput> {

  /**
   * Always throws IllegalStateException, because this type is only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateOTPMutationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs, with no braces; phoneNumber is always written.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateOTPMutationInput) {
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    // An Absent clientMutationId leaves the key out entirely, which differs from sending null. The
    // smart cast lets the present() adapter take the value.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
