/*
 * Converts the user object of RecordPaymentMutation, which holds a string id and a userId of
 * unrestricted JSON type. Both are required.
 */
package app.graphql.adapter

import app.graphql.RecordPaymentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserIdAdapter : Adapter<RecordPaymentMutation.User2> {
    val RESPONSE_NAMES = listOf("id", "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordPaymentMutation.User2 {
      var id: String? = null
      var userId: kotlin.Any? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps whatever JSON value arrives, for example 42 or "42", as an untyped
          // Any.
          1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response missing either field throws NullPointerException at the matching !!, so a
      // partial object never produces a User2.
      return RecordPaymentMutation.User2(
        id = id!!,
        userId = userId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordPaymentMutation.User2) {
      writer.name("id")
      // Writes id and then userId, the same order as RESPONSE_NAMES.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("userId")
      AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }
