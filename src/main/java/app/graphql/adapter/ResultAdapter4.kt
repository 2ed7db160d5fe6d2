/*
 * Reads and writes the recordPayment result, RecordPaymentMutation.RecordPayment, made of an
 * optional success flag, an optional message and an optional data object. Every field is nullable,
 * so an empty JSON object still parses, giving a result whose three fields are all null. The data
 * object is delegated to SubscriptionAdapter2 through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.RecordPaymentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResultAdapter4 : Adapter<RecordPaymentMutation.RecordPayment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): RecordPaymentMutation.RecordPayment {
    var success: Boolean? = null
    var message: String? = null
    var data: RecordPaymentMutation.Data1? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> data = SubscriptionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a reply lacking any of these keys still builds a value, and users of
    // the result must null-check success, message and data themselves.
    return RecordPaymentMutation.RecordPayment(
      success = success,
      message = message,
      data = data
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordPaymentMutation.RecordPayment
  ) {
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)

    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("data")
    SubscriptionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.data)
  }

  val FIELD_NAMES: List<String> = listOf("success", "message", "data")
}
