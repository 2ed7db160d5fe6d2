/*
 * Converts CreateOrderMutation's User2, whose only field, userId, can hold a JSON value of any
 * type and is required.
 */
package app.graphql.adapter

import app.graphql.CreateOrderMutation
import app.graphql.CreateOrderMutation.User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserIdAdapter2 : Adapter<CreateOrderMutation.User2> {
    val RESPONSE_NAMES = listOf("userId")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
        // The type is Any? because AnyAdapter returns whatever JSON value it finds, such as a
        // string, number or map.
        var userId: Any? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // userId!! throws NullPointerException if the key is absent or null.
        return User2(
        userId = userId!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
        writer.name("userId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
}
