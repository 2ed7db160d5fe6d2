/*
 * Converts UpdateUserMutation's UserData to and from JSON across sixteen keys. fromJson keeps one
 * local per key and fills them in whatever order the keys arrive. It then passes them by position
 * to the UserData constructor, and toJson writes all sixteen keys in the order of RESPONSE_NAMES.
 * Scalars use Apollo's built-in adapters, while advisorType and cohortType use
 * MembershipTierAdapter and ConcurrentMapEnumAdapter. The four nested objects go to TokenAdapter,
 * ContactInfoAdapter, UserProfileAdapter3 and PreferencesAdapter, each wrapped by obj() and
 * nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import app.api.types.ChannelIndex
import app.api.types.MembershipTier
import app.adapter.ConcurrentMapEnumAdapter
import app.adapter.MembershipTierAdapter
import app.graphql.UpdateUserMutation.Contact
import app.graphql.UpdateUserMutation.Preferences
import app.graphql.UpdateUserMutation.Profile
import app.graphql.UpdateUserMutation.Tokens
import app.graphql.UpdateUserMutation.UserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

object UserAdapter4 :Adapter<UserData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserData {
        var _id: String? = null
        // createdAt, modifiedAt and userId are held as Any because AnyAdapter returns whatever
        // JSON value it finds, such as a string, number, map or list.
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
            // Each branch number must equal the key's position in RESPONSE_NAMES. Inserting a name
            // anywhere but the end shifts every later index: a new name at position 5 would send
            // "name" values into _deviceId.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)

                2 -> _modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)

                3 -> _userId = AnyAdapter.fromJson(reader, customScalarAdapters)

                4 -> _username = StringAdapter.fromJson(reader, customScalarAdapters)

                5 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                6 -> _deviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                7 -> _linkedinUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // nullable() checks for JSON null before calling the custom adapter, so
                // MembershipTierAdapter only ever sees non-null values.
                8 -> _advisorType =  MembershipTierAdapter.nullable()
                        .fromJson(reader, customScalarAdapters)

                9 -> _cohortType = ConcurrentMapEnumAdapter.nullable()
                    .fromJson(reader, customScalarAdapters)

                10 -> _tokens =
                    TokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                // ContactInfoAdapter requires id and verified, so a contact object missing either
                // one makes the whole parse fail.
                11 -> contact = ContactInfoAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                12 -> _profile =
                    UserProfileAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)

                13 -> _advisorStatus =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)

                14 -> _preferences =
                    PreferencesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                15 -> _goodFeedbacksCount =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The first five arguments are required: if id, createdAt, modifiedAt, userId or username
        // never arrived, !! throws NullPointerException. The other eleven may be null. Arguments
        // are passed by position, so their order must match the UserData constructor.
        return UserData(_id!!, _createdAt!!,
            _modifiedAt!!, _userId!!, _username!!, _name, _deviceId, _linkedinUrl,
            /*advisorType*/_advisorType, _cohortType, _tokens, contact, _profile, _advisorStatus,
            _preferences, _goodFeedbacksCount
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserData
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("createdAt")
        // AnyAdapter writes the stored value back out in whatever JSON shape it holds.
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

        // nullable() writes null values as JSON null, so every one of the sixteen keys appears in
        // the output.
        writer.name("advisorType")
        MembershipTierAdapter.nullable()
            .toJson(writer, customScalarAdapters, value.advisorType)

        writer.name("cohortType")
        ConcurrentMapEnumAdapter.nullable()
            .toJson(writer, customScalarAdapters, value.cohortType)

        writer.name("tokens")
        TokenAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.tokens)

        writer.name("contact")
        ContactInfoAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.contact)

        writer.name("profile")
        UserProfileAdapter3.obj().nullable()
            .toJson(writer, customScalarAdapters, value.profile)

        writer.name("advisorStatus")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.advisorStatus)

        writer.name("preferences")
        PreferencesAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.preferences)

        writer.name("goodFeedbacksCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.goodFeedbacksCount)

    }

    /**
     * Only fromJson uses this list, because toJson writes literal names. Renaming a key means
     * changing both places.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "modifiedAt", "userId", "username",
        "name", "deviceId", "linkedinUrl", "advisorType", "cohortType", "tokens", "contact", "profile",
        "advisorStatus", "preferences", "goodFeedbacksCount")

}
