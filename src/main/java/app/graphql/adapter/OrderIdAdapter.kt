package app.graphql.adapter

import app.graphql.RecordPaymentMutation.Order
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the order returned by the record payment mutation, which holds two required
 * strings, id and orderId.
 */
object OrderIdAdapter : Adapter<Order> {
  val RESPONSE_NAMES = listOf("id", "orderId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order {
    var id: String? = null
    var orderId: String? = null
    while (true) {
      // Index 0 is "id" and index 1 is "orderId". Either can come first, and a repeated name
      // simply overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> orderId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both !! checks throw if a name was never seen, so an Order is built only when both strings
    // are present.
    return Order(
        id = id!!,
        orderId = orderId!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Order) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
  }
}
