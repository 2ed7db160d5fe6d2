/*
 * Converts the top level of the update-user response, one nullable "updateUser" object, to Data
 * and back. RootDataAdapter reads and writes that object.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation.Data
import app.graphql.UpdateUserMutation.UpdateUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateUserAdapter: Adapter<Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var updateUser: UpdateUser? = null
    while(true) {
      // Only index 0 is read, and any other result ends the loop. A missing or JSON null
      // updateUser leaves the property null instead of failing.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> updateUser = RootDataAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      updateUser = updateUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("updateUser")
    RootDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateUser)
  }

  val RESPONSE_NAMES: List<String> = listOf("updateUser")
}
