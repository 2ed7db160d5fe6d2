package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object PhoneAdapter : a_2<VerifyOtpAndCreateUserMutation.Contact> {
    val RESPONSE_NAMES = listOf("id", "phoneNumber")

    /**
     * id is required and throws NullPointerException through id!! when absent. phoneNumber may be
     * null or missing without error.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): VerifyOtpAndCreateUserMutation.Contact {
      var id: String? = null
      var phoneNumber: String? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> id = b_2.a.d(reader, customScalarAdapters)
          1 -> phoneNumber = b_2.f.d(reader, customScalarAdapters)
          else -> break
        }
      }

      return VerifyOtpAndCreateUserMutation.Contact(
        id = id!!,
        phoneNumber = phoneNumber
      )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: VerifyOtpAndCreateUserMutation.Contact) {
      writer.q1("id")
      b_2.a.e(writer, customScalarAdapters, value.id)
      writer.q1("phoneNumber")
      b_2.f.e(writer, customScalarAdapters, value.phoneNumber)
    }
  }
