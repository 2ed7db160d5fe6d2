/*
 * Converts the block-user mutation result, whose single optional data field is parsed and written
 * by BlockedUserAdapter.
 */
package app.graphql.adapter

import app.graphql.BlockUserMutation.BlockUser
import app.graphql.BlockUserMutation.BlockUserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ViewerDataAdapter : Adapter<BlockUser> {
  val RESPONSE_NAMES = listOf("data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUser {
    var data: BlockUserData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 matches "data". Both null and absence leave data null, and the loop ends at the
        // first non-zero result.
        0 -> data = BlockedUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BlockUser(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockUser) {
    writer.name("data")
    BlockedUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.data)
  }
}
