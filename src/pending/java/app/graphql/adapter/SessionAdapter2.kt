package app.graphql.adapter

import app.api.types.CallStatus
import app.graphql.GetChatRequestsQuery.Node
import app.graphql.GetChatRequestsQuery.Tag
import app.graphql.GetChatRequestsQuery.User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * createdAt, modifiedAt, id, moodRecording and status are required. tag, user, newUser, matchScore
 * and type may be null.
 */
public object SessionAdapter2 : Adapter<Node> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var createdAt: Any? = null
    var modifiedAt: Any? = null
    var id: String? = null
    var tag: Tag? = null
    var user: User2? = null
    var newUser: Boolean? = null
    var moodRecording: String? = null
    var status: CallStatus? = null
    var matchScore: Double? = null
    var type: String? = null
    while(true) {
      // Branch numbers index into RESPONSE_NAMES, so both must keep the same order.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> tag = BasicInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> user = UserAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
        5 -> newUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> moodRecording = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> {
          // status arrives as a raw string, and a null result here throws NullPointerException.
          val __status: String = reader.nextString()!!

    // Matching is an exact comparison against rawValue. A value the enum lacks becomes UNKNOWN__,
    // so the parse does not fail.
    status = CallStatus.values().firstOrNull {
      it.rawValue == __status
    }

    if (status == null) {
      status = CallStatus.UNKNOWN__
    }
        }
        8 -> matchScore = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Node(
      createdAt = createdAt!!,
      modifiedAt = modifiedAt!!,
      id = id!!,
      tag = tag,
      user = user,
      newUser = newUser,
      moodRecording = moodRecording!!,
      status = status!!,
      matchScore = matchScore,
      type = type
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node,
  ) {
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("modifiedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("tag")
    BasicInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    writer.name("user")
    UserAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("newUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newUser)
    writer.name("moodRecording")
    StringAdapter.toJson(writer, customScalarAdapters, value.moodRecording)
    writer.name("status")
    // Writes the enum's rawValue. A status that was read as UNKNOWN__ does not write back the
    // string that was received.
    writer.value(value.status.rawValue)
    writer.name("matchScore")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.matchScore)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }

  public val RESPONSE_NAMES: List<String> = listOf("createdAt", "modifiedAt", "id", "tag", "user",
      "newUser", "moodRecording", "status", "matchScore", "type")
}
