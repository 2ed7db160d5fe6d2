/*
 * Converts a feedback's user object, which holds only a username, to User2 and back.
 */
package app.graphql.adapter

import app.graphql.GetFeedbacksQuery.User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UsernameAdapter4: Adapter<User2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
    var username: String? = null
    while(true) {
      // Only index 0 is read, and any other result ends the loop. A repeated username keeps its
      // last value.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // username is required: a missing field throws at !!, and a JSON null fails inside
    // StringAdapter.
    return User2(
      username = username!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: User2,
  ) {
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
  }

  val RESPONSE_NAMES: List<String> = listOf("username")
}
