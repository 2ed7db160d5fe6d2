/*
 * Converts the VerifyOtpAndCreateUserMutation data object to Data and back. Its single
 * verifyOtpAndCreateUser field is handed to ResultAdapter2, with obj() for the braces and
 * nullable() for JSON null, in both fromJson and toJson.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VerifyOtpResponseAdapter : Adapter<VerifyOtpAndCreateUserMutation.Data> {
  val RESPONSE_NAMES = listOf("verifyOtpAndCreateUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerifyOtpAndCreateUserMutation.Data {
    // Left null when the key is missing or null; Data takes it as nullable, so neither case throws
    // here.
    var verifyOtpAndCreateUser: VerifyOtpAndCreateUserMutation.VerifyOtpAndCreateUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> verifyOtpAndCreateUser =
            ResultAdapter2.obj().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return VerifyOtpAndCreateUserMutation.Data(
      verifyOtpAndCreateUser = verifyOtpAndCreateUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyOtpAndCreateUserMutation.Data
  ) {
    // The key text must match RESPONSE_NAMES[0] so that written output reads back.
    writer.name("verifyOtpAndCreateUser")
    ResultAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.verifyOtpAndCreateUser)
  }
}
