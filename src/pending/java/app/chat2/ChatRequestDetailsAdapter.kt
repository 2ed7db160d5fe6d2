package app.chat2

import app.api.types.CallStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatRequestDetailsAdapter : Adapter<ChatRequestDetails> {
  /**
   * The order must match the when branches in fromJson: "status" is index 4 and "advisor" is index
   * 11.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "createdAt",
    "modifiedAt",
    "id",
    "moodRecording",
    "status",
    "newUser",
    "type",
    "isPaid",
    "tag",
    "match",
    "user",
    "advisor"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRequestDetails {
    var createdAt: kotlin.Any? = null
    var modifiedAt: kotlin.Any? = null
    var id: kotlin.String? = null
    var moodRecording: kotlin.String? = null
    var status: CallStatus? = null

    var newUser: Boolean? = null
    var type: String? = null
    var isPaid: Boolean? = null

    var tag: ChatRequestDetails.Tag? = null
    var match: ChatRequestDetails.Match? = null
    var user: ChatRequestDetails.User? = null

    var advisor: ChatRequestDetails.Advisor? = null

    // Each branch consumes its own value. The loop stops once selectName returns an index with no
    // branch, as at the end of the object. A repeated key overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> moodRecording = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> {
          // A JSON null status throws here, before the UNKNOWN__ fallback is reached.
          val rawStatus =  reader.nextString()!!
          // Values not known to this client fall back to UNKNOWN__
          status = CallStatus.values().firstOrNull { it.rawValue == rawStatus } ?: CallStatus.UNKNOWN__
        }
        5 -> {
          val rawNewUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          newUser = rawNewUser
        }
        6 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> isPaid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

        // Nested objects go through obj() so that their adapters, which read only fields, are
        // wrapped in the object's braces. A null or missing value stays null.
        8 -> {
            tag = TagAdapter2.obj().nullable().fromJson(reader,
              customScalarAdapters)

        }
        9 -> {
            match = MatchAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)

        }
        10 -> {
            user = UserAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
        }
        11 -> {
            advisor = AdvisorAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)


        }
        else -> break
      }
    }

    // The required keys are createdAt, modifiedAt, id, moodRecording and status, and a missing one
    // throws NullPointerException. All other fields default to null.
    return ChatRequestDetails(
      createdAt = createdAt!!,
      modifiedAt = modifiedAt!!,
      id = id!!,
      moodRecording = moodRecording!!,
      status = status!!,
      newUser = newUser,
      type = type,
      isPaid = isPaid,
      tag = tag,
      match = match,
      user = user,
      advisor = advisor,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatRequestDetails
  ) {
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

    writer.name("modifiedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("moodRecording")
    StringAdapter.toJson(writer, customScalarAdapters, value.moodRecording)

    // An unrecognised status was stored as UNKNOWN__, so this writes UNKNOWN__'s value, not the
    // string originally received.
    writer.name("status")
    writer.value(value.status.value)

    // Nullable fields are written as explicit nulls, so a key that was missing on input comes back
    // as "key": null.
    writer.name("newUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newUser)

    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("isPaid")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)

    writer.name("tag")
    TagAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.tag)

    writer.name("match")
    MatchAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.match)

    writer.name("user")
    UserAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.user)


    writer.name("advisor")
    AdvisorAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.advisor)

  }

}
