package app.graphql.adapter

import app.api.types.ChannelIndex
import app.api.types.MembershipTier
import app.adapter.ConcurrentMapEnumAdapter
import app.adapter.MembershipTierAdapter
import app.graphql.UpdateUserMutation.Contact
import app.graphql.UpdateUserMutation.Preferences
import app.graphql.UpdateUserMutation.Profile
import app.graphql.UpdateUserMutation.Tokens
import app.graphql.UpdateUserMutation.UserData
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Reads the updated user. id, createdAt, modifiedAt, userId and username are required, and every
 * other field may be null.
 */
object UserAdapter4 :Adapter<UserData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserData {
        var _id: String? = null
        // These three go through anyAdapter, so no typed conversion is applied to them.
        var _createdAt: Any? = null
        var _modifiedAt: Any? = null
        var _userId: Any? = null
        var _username: String? = null
        var _name: String? = null
        var _deviceId: String? = null
        var _linkedinUrl: String? = null
        var _advisorType: MembershipTier? = null
        var _cohortType: ChannelIndex? = null
        var _tokens: Tokens? = null
        var contact: Contact? = null
        var _profile: Profile? = null
        var _advisorStatus: String? = null
        var _preferences: Preferences? = null
        var _goodFeedbacksCount: Int? = null
        while (true) {
            // Branches 0 to 15 match the sixteen entries of RESPONSE_NAMES by position. A new
            // field must be added to both, in the same place.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)

                1 -> _createdAt = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)

                2 -> _modifiedAt = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)

                3 -> _userId = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)

                4 -> _username = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)

                5 -> _name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)

                6 -> _deviceId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)

                7 -> _linkedinUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)

                // advisorType and cohortType are decoded by their own adapters rather than by a
                // string adapter.
                8 -> _advisorType =  Adapters.nullable(MembershipTierAdapter)
                        .fromJson(reader, customScalarAdapters)

                9 -> _cohortType = Adapters.nullable(ConcurrentMapEnumAdapter)
                    .fromJson(reader, customScalarAdapters)

                10 -> _tokens =
                    Adapters.nullable(TokenAdapter.obj()).fromJson(reader, customScalarAdapters)

                // contact is decoded by ContactInfoAdapter, which itself requires id and verified.
                11 -> contact = Adapters.nullable(ContactInfoAdapter.obj())
                    .fromJson(reader, customScalarAdapters)

                12 -> _profile =
                    Adapters.nullable(UserProfileAdapter3.obj()).fromJson(reader, customScalarAdapters)

                13 -> _advisorStatus =
                    Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)

                14 -> _preferences =
                    Adapters.nullable(PreferencesAdapter.obj()).fromJson(reader, customScalarAdapters)

                15 -> _goodFeedbacksCount =
                    Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Arguments are positional, so their order must match the UserData constructor. Each !!
        // throws NullPointerException when that required key was absent.
        return UserData(_id!!, _createdAt!!,
            _modifiedAt!!, _userId!!, _username!!, _name, _deviceId, _linkedinUrl,
            /*advisorType*/_advisorType, _cohortType, _tokens, contact, _profile, _advisorStatus,
            _preferences, _goodFeedbacksCount
        )
    }

    /**
     * Writes keys in the same order as RESPONSE_NAMES, as bare name/value pairs without object
     * braces.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserData
    ) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("createdAt")
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

        writer.name("modifiedAt")
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)

        writer.name("userId")
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.userId)

        writer.name("username")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.username)

        writer.name("name")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("deviceId")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceId)

        writer.name("linkedinUrl")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.linkedinUrl)

        writer.name("advisorType")
        Adapters.nullable(MembershipTierAdapter)
            .toJson(writer, customScalarAdapters, value.advisorType)

        writer.name("cohortType")
        Adapters.nullable(ConcurrentMapEnumAdapter)
            .toJson(writer, customScalarAdapters, value.cohortType)

        writer.name("tokens")
        Adapters.nullable(TokenAdapter.obj())
            .toJson(writer, customScalarAdapters, value.tokens)

        writer.name("contact")
        Adapters.nullable(ContactInfoAdapter.obj())
            .toJson(writer, customScalarAdapters, value.contact)

        writer.name("profile")
        Adapters.nullable(UserProfileAdapter3.obj())
            .toJson(writer, customScalarAdapters, value.profile)

        writer.name("advisorStatus")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.advisorStatus)

        writer.name("preferences")
        Adapters.nullable(PreferencesAdapter.obj())
            .toJson(writer, customScalarAdapters, value.preferences)

        writer.name("goodFeedbacksCount")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.goodFeedbacksCount)

    }

    /**
     * The position of each name here is its branch number in fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "modifiedAt", "userId", "username",
        "name", "deviceId", "linkedinUrl", "advisorType", "cohortType", "tokens", "contact", "profile",
        "advisorStatus", "preferences", "goodFeedbacksCount")

}
