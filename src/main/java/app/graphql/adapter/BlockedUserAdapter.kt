/*
 * Maps a blocked-user record between JSON and BlockUserMutation.BlockUserData, passing the two
 * nested user objects to UserRefAdapter and UserIdRefAdapter through obj(). fromJson fills local
 * variables in whatever order the keys arrive and builds the record once selectName reports no
 * further matching name. toJson writes the same six keys in a fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.BlockUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BlockedUserAdapter : Adapter<BlockUserMutation.BlockUserData> {

  /**
   * selectName returns a position in this list, and the when branches in fromJson use the same
   * positions, so inserting a name here shifts every later branch.
   */
  private val RESPONSE_NAMES = listOf(
      "id",
      "blockedUser",
      "blockedBy",
      "reason",
      "createdAt",
      "modifiedAt"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockUserMutation.BlockUserData {
    var id: String? = null
    var blockedUser: BlockUserMutation.BlockedUser? = null
    var blockedBy: BlockUserMutation.BlockedBy? = null
    var reason: String? = null
    var createdAt: Any? = null
    var modifiedAt: Any? = null
    loop@while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> blockedUser = UserRefAdapter.obj().fromJson(reader, customScalarAdapters)
        // Unlike blockedUser, blockedBy is wrapped in nullable(), so a JSON null leaves it null
        // instead of being parsed as an object.
        2 -> blockedBy = UserIdRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // createdAt and modifiedAt are read untyped through AnyAdapter, so each keeps whatever
        // form the reader produces, for example a string or a number.
        4 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Every field except blockedBy and reason must have been read; a missing one throws
    // NullPointerException here.
    return BlockUserMutation.BlockUserData(
      id = id!!,
      blockedUser = blockedUser!!,
      blockedBy = blockedBy,
      reason = reason,
      createdAt = createdAt!!,
      modifiedAt = modifiedAt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockUserMutation.BlockUserData
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("blockedUser")
    UserRefAdapter.obj().toJson(writer, customScalarAdapters, value.blockedUser)
    writer.name("blockedBy")
    // The same wrappers as in fromJson are used, so a null blockedBy is written as a JSON null
    // under its key.
    UserIdRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.blockedBy)
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("modifiedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
  }
}
