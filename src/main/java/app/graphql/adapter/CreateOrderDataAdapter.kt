/*
 * Converts the top-level data of CreateOrderMutation, whose one field createOrder is a nullable
 * object that DataResponseAdapter parses and writes. A missing field never causes a rejection: if
 * createOrder is absent or JSON null, Data holds null.
 */
package app.graphql.adapter

import app.graphql.CreateOrderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CreateOrderDataAdapter : Adapter<CreateOrderMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("createOrder")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateOrderMutation.Data {
    var createOrder: CreateOrderMutation.CreateOrder? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createOrder = DataResponseAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CreateOrderMutation.Data(
      createOrder = createOrder
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateOrderMutation.Data,
  ) {
    // toJson emits the createOrder key every time and writes null when the value is null, so the
    // shape of the JSON does not depend on the value.
    writer.name("createOrder")
    DataResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createOrder)
  }
}
