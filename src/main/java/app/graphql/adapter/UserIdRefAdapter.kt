/*
 * Maps the blockedBy object of BlockUserMutation to BlockUserMutation.BlockedBy, with a required
 * string id and a required userId kept untyped through AnyAdapter. UserRefAdapter has the same two
 * fields for BlockedUser. Keys may arrive in any order, and both are written back in list order.
 */
package app.graphql.adapter

import app.graphql.BlockUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserIdRefAdapter : Adapter<BlockUserMutation.BlockedBy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): BlockUserMutation.BlockedBy {
    var id: String? = null
    var userId: Any? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either key missing makes its !! throw NullPointerException, so both must appear in the
    // response.
    return BlockUserMutation.BlockedBy(
      id = id!!,
      userId = userId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockUserMutation.BlockedBy
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
  }

  val FIELD_NAMES: List<String> = listOf("id", "userId")
}
