/*
 * Converts the verify-OTP result object to VerifyOtpResult and back. All four fields are optional.
 * fromJson starts each at null, fills the ones present in any order by their RESPONSE_NAMES index,
 * and passes the nested "data" object to UsernameAdapter3. toJson writes all four, with null ones
 * as JSON null.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpMutation.UserData
import app.graphql.VerifyOtpMutation.VerifyOtpResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContactResultAdapter: Adapter<VerifyOtpResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpResult
      {
    var success: Boolean? = null
    var message: String? = null
    var contactId: String? = null
    var data: UserData? = null
    while(true) {
      // The index follows RESPONSE_NAMES order: "success" 0, "message" 1, "contactId" 2 and "data"
      // 3. Any other result ends the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> contactId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> data = UsernameAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so an object with none of the fields still yields a VerifyOtpResult
    // with every property null.
    return VerifyOtpResult(
        success = success,
        message = message,
        contactId = contactId,
        data = data
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyOtpResult,
  ) {
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("contactId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactId)
    writer.name("data")
    UsernameAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.data)
  }

  /**
   * The order of these names must match the when branches in fromJson, because moving one shifts
   * every index after it.
   */
  val RESPONSE_NAMES: List<String> = listOf("success", "message", "contactId", "data")
}
