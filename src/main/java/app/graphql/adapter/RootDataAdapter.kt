/*
 * Converts the update-user mutation result, whose single optional data field holds user fields
 * that UserAdapter4 reads and writes.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation.UpdateUser
import app.graphql.UpdateUserMutation.UserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RootDataAdapter : Adapter<UpdateUser> {
  val RESPONSE_NAMES = listOf("data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUser {
    var data: UserData? = null
    while (true) {
      // Index 0 matches "data". A JSON null and a missing field both leave data null, and
      // UpdateUser is still returned.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = UserAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateUser(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUser) {
    writer.name("data")
    UserAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.data)
  }
}
