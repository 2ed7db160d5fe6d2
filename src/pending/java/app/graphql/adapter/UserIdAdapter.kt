package app.graphql.adapter

import app.graphql.RecordPaymentMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object UserIdAdapter : a_2<RecordPaymentMutation.User2> {
    /**
     * Each name's index is its branch number in d, so reordering this list swaps the two fields.
     */
    val RESPONSE_NAMES = listOf("id", "userId")

    override fun d(reader: d_2, customScalarAdapters: f_2): RecordPaymentMutation.User2 {
      var id: String? = null
      var userId: kotlin.Any? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> id = b_2.a.d(reader, customScalarAdapters)
          1 -> userId = b_2.e_4.d(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required: if either is absent, its !! throws NullPointerException.
      return RecordPaymentMutation.User2(
        id = id!!,
        userId = userId!!
      )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: RecordPaymentMutation.User2) {
      writer.q1("id")
      b_2.a.e(writer, customScalarAdapters, value.id)
      writer.q1("userId")
      b_2.e_4.e(writer, customScalarAdapters, value.userId)
    }
  }
