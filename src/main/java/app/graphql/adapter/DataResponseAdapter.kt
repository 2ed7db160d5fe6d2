/*
 * Maps CreateOrderMutation's createOrder result to and from JSON. Its only key, "data", holds an
 * optional OrderData, which OrderAdapter parses inside its own JSON object through obj().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import app.graphql.CreateOrderMutation.CreateOrder
import app.graphql.CreateOrderMutation.OrderData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object DataResponseAdapter : Adapter<CreateOrder> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateOrder {
        var _data: OrderData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() returns null for an explicit JSON null instead of passing it to
                // OrderAdapter.
                0 -> _data =
                    OrderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // An absent data key also produces CreateOrder(null).
        return CreateOrder(_data)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateOrder
    ) {
        writer.name("data")
        OrderAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.data)
    }

    val RESPONSE_NAMES = listOf("data")
}
