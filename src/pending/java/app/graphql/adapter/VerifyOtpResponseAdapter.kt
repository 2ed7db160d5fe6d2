package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object VerifyOtpResponseAdapter : a_2<VerifyOtpAndCreateUserMutation.Data> {
  val RESPONSE_NAMES = listOf("verifyOtpAndCreateUser")

  override fun d(reader: d_2, customScalarAdapters: f_2):
      VerifyOtpAndCreateUserMutation.Data {
    // The result is nullable: if "verifyOtpAndCreateUser" is absent it stays null and no exception
    // is thrown.
    var verifyOtpAndCreateUser: VerifyOtpAndCreateUserMutation.VerifyOtpAndCreateUser? = null
    while (true) {
      when (reader.b1(RESPONSE_NAMES)) {
        0 -> verifyOtpAndCreateUser =
            b_2.b(b_2.d(ResultAdapter, false, 1)).d(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return VerifyOtpAndCreateUserMutation.Data(
      verifyOtpAndCreateUser = verifyOtpAndCreateUser
    )
  }

  override fun e(
    writer: e_2,
    customScalarAdapters: f_2,
    value: VerifyOtpAndCreateUserMutation.Data
  ) {
    writer.q1("verifyOtpAndCreateUser")
    // Same ResultAdapter chain as in d, so a written Data reads back to the same shape.
    b_2.b(b_2.d(ResultAdapter, false, 1)).e(writer, customScalarAdapters,
        value.verifyOtpAndCreateUser)
  }
}
