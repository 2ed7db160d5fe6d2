/*
 * Converts the contact object of VerifyOtpAndCreateUserMutation, where id is a required string and
 * phoneNumber an optional one.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhoneAdapter : Adapter<VerifyOtpAndCreateUserMutation.Contact> {
    val RESPONSE_NAMES = listOf("id", "phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpAndCreateUserMutation.Contact {
      var id: String? = null
      var phoneNumber: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string here, unlike the NullableStringAdapter used
          // for phoneNumber.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Tracing {"id":"a1","phoneNumber":null}: selectName yields 0 and then 1, giving Contact(id
      // = "a1", phoneNumber = null). Without an id field the !! throws NullPointerException.
      return VerifyOtpAndCreateUserMutation.Contact(
        id = id!!,
        phoneNumber = phoneNumber
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOtpAndCreateUserMutation.Contact) {
      writer.name("id")
      // Names are written in the same order as RESPONSE_NAMES, so output keeps a stable field
      // order.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }
