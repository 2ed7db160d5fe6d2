/*
 * Serializes an OTP check as the fields of an input object the caller has begun: the phone number
 * as a string, the code sent as a JSON integer, then the optional mutation id.
 */
package app.adapter

import app.api.types.VerifyOTPMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/** Writes VerifyOTPMutationInput: phoneNumber and sentOtp always, clientMutationId only when Present. */
object VerifyOTPMutationInputAdapter : Adapter<VerifyOTPMutationInput> {

    /**
     * Only ever sent: parsing throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOTPMutationInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOTPMutationInput) {
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("sentOtp")
        // IntAdapter writes sentOtp as a JSON number, not a quoted string.
        IntAdapter.toJson(writer, customScalarAdapters, value.sentOtp)
        // Absent leaves the key out; a Present value goes through the nullable string adapter.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
