package app.graphql.adapter

import app.graphql.CreateOrderMutation.CreateOrder
import app.graphql.CreateOrderMutation.OrderData
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Wraps the order payload under "data", which may be null.
 */
object DataResponseAdapter : Adapter<CreateOrder> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateOrder {
        var _data: OrderData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is "data". Any other selectName result ends the loop.
                0 -> _data =
                    Adapters.nullable(OrderAdapter.obj()).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // If "data" never appears, the result holds null instead of failing.
        return CreateOrder(_data)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateOrder
    ) {
        writer.name("data")
        Adapters.nullable(OrderAdapter.obj())
            .toJson(writer, customScalarAdapters, value.data)
    }

    val RESPONSE_NAMES = listOf("data")
}
