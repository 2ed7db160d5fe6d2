/*
 * Converts the user object of VerifyOtpAndCreateUserMutation between JSON and UserData in both
 * directions. fromJson gathers each recognised key into a local variable and stops at the first
 * selectName result without a branch. It then builds UserData and requires id, createdAt,
 * modifiedAt, userId and username to be present. toJson writes all sixteen fields in
 * RESPONSE_NAMES order and hands scalars, enums and nested objects to their own adapters. It
 * writes no beginObject or endObject, so it must run inside an object the caller has already
 * opened.
 */
package app.graphql.adapter

import app.api.types.ChannelIndex
import app.api.types.MembershipTier
import app.adapter.ConcurrentMapEnumAdapter
import app.adapter.MembershipTierAdapter
import app.graphql.VerifyOtpAndCreateUserMutation.Contact
import app.graphql.VerifyOtpAndCreateUserMutation.Preferences
import app.graphql.VerifyOtpAndCreateUserMutation.Profile
import app.graphql.VerifyOtpAndCreateUserMutation.Tokens
import app.graphql.VerifyOtpAndCreateUserMutation.UserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AdvisorAdapter2 : Adapter<UserData> {
    /**
     * Every local starts as null, so a key absent from the JSON stays null. Optional fields pass
     * through that way, while a missing required field fails later at its !! with a
     * NullPointerException instead of a descriptive error.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): UserData {
      var id: String? = null
      // createdAt, modifiedAt and userId are read with AnyAdapter. Each keeps whatever untyped
      // value the reader produced, such as a string, number, map or list, instead of a parsed date
      // or id type.
      var createdAt: kotlin.Any? = null
      var modifiedAt: kotlin.Any? = null
      var userId: kotlin.Any? = null
      var username: String? = null
      var name: String? = null
      var deviceId: String? = null
      var linkedinUrl: String? = null
      var advisorType: MembershipTier? = null
      var cohortType: ChannelIndex? = null
      var contact: Contact? = null
      var tokens: Tokens? = null
      var profile: Profile? = null
      var advisorStatus: String? = null
      var preferences: Preferences? = null
      var goodFeedbacksCount: Int? = null

      while (true) {
        // selectName returns the position of the current key in RESPONSE_NAMES, so the branch
        // numbers must match the list order exactly. For example, the key "username" gives 4 and
        // lands in the username branch. Any result without a branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and username use the non-null StringAdapter, so these keys are expected to carry a
          // string and never null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> deviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> linkedinUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // advisorType and cohortType are enums read through nullable() wrappers. A JSON null
          // yields null, and any other value is passed on to the enum adapter.
          8 -> advisorType =
            MembershipTierAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> cohortType =
            ConcurrentMapEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj() lets the child adapter read the fields inside the nested object's braces.
          // nullable() turns a JSON null into a null property.
          10 -> contact = PhoneAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> tokens = TokensAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> profile =
            UserProfileAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> advisorStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> preferences =
            NotificationPreferencesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> goodFeedbacksCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only the five required fields carry !!, so the constructor call throws if any of them was
      // not read. All other fields are stored as read, null included.
      return UserData(
        id = id!!,
        createdAt = createdAt!!,
        modifiedAt = modifiedAt!!,
        userId = userId!!,
        username = username!!,
        name = name,
        deviceId = deviceId,
        linkedinUrl = linkedinUrl,
        advisorType = advisorType,
        cohortType = cohortType,
        contact = contact,
        tokens = tokens,
        profile = profile,
        advisorStatus = advisorStatus,
        preferences = preferences,
        goodFeedbacksCount = goodFeedbacksCount,
      )
    }

    /**
     * Every key is written even when its value is null, using the same names fromJson matches. A
     * UserData written here and read back by fromJson therefore restores the same fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserData,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("modifiedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
      writer.name("userId")
      AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("username")
      StringAdapter.toJson(writer, customScalarAdapters, value.username)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("deviceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
      writer.name("linkedinUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkedinUrl)
      writer.name("advisorType")
      MembershipTierAdapter.nullable().toJson(writer, customScalarAdapters, value.advisorType)
      writer.name("cohortType")
      ConcurrentMapEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.cohortType)
      writer.name("contact")
      PhoneAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
      writer.name("tokens")
      TokensAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tokens)
      writer.name("profile")
      UserProfileAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
      writer.name("advisorStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advisorStatus)
      writer.name("preferences")
      NotificationPreferencesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.preferences)
      writer.name("goodFeedbacksCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.goodFeedbacksCount)
    }

    /**
     * The order of this list defines the indices matched in fromJson. Adding or reordering a key
     * requires the when branches to change with it.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "modifiedAt", "userId", "username",
        "name", "deviceId", "linkedinUrl", "advisorType", "cohortType", "contact", "tokens", "profile",
        "advisorStatus", "preferences", "goodFeedbacksCount")
  }
