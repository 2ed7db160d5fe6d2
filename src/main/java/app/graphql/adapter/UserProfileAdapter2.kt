/*
 * Translates VerifyOtpAndCreateUserMutation.Profile to and from JSON. fromJson fills fourteen
 * nullable locals as selectName recognises keys, then constructs the profile, requiring only id,
 * createdAt and modifiedAt. The nested tags and theme go to TagAdapter, TagAdapter2,
 * PlatformTagAdapter, UserTagAdapter, NotificationItemAdapter and ThemeAdapter, each wrapped so
 * that null is accepted. toJson writes all fourteen keys in FIELD_NAMES order, emitting JSON null
 * for absent optional values.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserProfileAdapter2 : Adapter<VerifyOtpAndCreateUserMutation.Profile> {
    /**
     * Each key's index in this list equals its branch number in fromJson. Inserting or reordering
     * a key without renumbering the branches sends values to the wrong adapter.
     */
    val FIELD_NAMES: List<String> = listOf(
        "id",
        "createdAt",
        "modifiedAt",
        "displayPic",
        "mantra",
        "badgesEarned",
        "smilesSpread",
        "totalChats",
        "ageRangeTag",
        "educationTag",
        "professionTags",
        "userTags",
        "advisorTags",
        "theme",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpAndCreateUserMutation.Profile {
        var id: String? = null
        // createdAt and modifiedAt are typed Any and decoded by AnyAdapter, so each value keeps
        // whatever shape the JSON had, such as a string, number, list or map.
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        var displayPic: String? = null
        var mantra: String? = null
        var badgesEarned: List<Any?>? = null
        var smilesSpread: Int? = null
        var totalChats: Int? = null
        var ageRangeTag: VerifyOtpAndCreateUserMutation.AgeRangeTag? = null
        var educationTag: VerifyOtpAndCreateUserMutation.EducationTag? = null
        var professionTags: List<VerifyOtpAndCreateUserMutation.ProfessionTag?>? = null
        var userTags: List<VerifyOtpAndCreateUserMutation.UserTag?>? = null
        var advisorTags: List<VerifyOtpAndCreateUserMutation.AdvisorTag?>? = null
        var theme: VerifyOtpAndCreateUserMutation.Theme? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> mantra = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // badgesEarned is an optional list of untyped elements: "badgesEarned": null gives
                // null, and ["a", null] gives a two-element list whose second element is null.
                5 -> badgesEarned = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                6 -> smilesSpread = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> totalChats = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // ageRangeTag and educationTag are single nullable objects read by different
                // adapters, TagAdapter and TagAdapter2, because each yields its own generated
                // type.
                8 -> ageRangeTag = TagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                9 -> educationTag = TagAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // Each tag list may be null as a whole or may contain null entries, as in [null,
                // {...}]. Non-null entries must still satisfy the element adapter, so a profession
                // tag lacking name throws inside PlatformTagAdapter and aborts the whole profile.
                10 -> professionTags = PlatformTagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                11 -> userTags = UserTagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                12 -> advisorTags = NotificationItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                13 -> theme = ThemeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id, createdAt and modifiedAt use !!, so a response missing any of them throws
        // NullPointerException. Every other field becomes null when its key is absent.
        return VerifyOtpAndCreateUserMutation.Profile(
            id = id!!,
            createdAt = createdAt!!,
            modifiedAt = modifiedAt!!,
            displayPic = displayPic,
            mantra = mantra,
            badgesEarned = badgesEarned,
            smilesSpread = smilesSpread,
            totalChats = totalChats,
            ageRangeTag = ageRangeTag,
            educationTag = educationTag,
            professionTags = professionTags,
            userTags = userTags,
            advisorTags = advisorTags,
            theme = theme
        )
    }

    /**
     * Writes only name/value pairs, with no beginObject or endObject, so the caller must already
     * have opened the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOtpAndCreateUserMutation.Profile) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("modifiedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
        writer.name("displayPic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
        writer.name("mantra")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mantra)
        writer.name("badgesEarned")
        // The wrapper chain must match the one used in fromJson exactly, or JSON written here
        // could not be read back by this adapter.
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badgesEarned)
        writer.name("smilesSpread")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.smilesSpread)
        writer.name("totalChats")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalChats)
        writer.name("ageRangeTag")
        TagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ageRangeTag)
        writer.name("educationTag")
        TagAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.educationTag)
        writer.name("professionTags")
        PlatformTagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.professionTags)
        writer.name("userTags")
        UserTagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.userTags)
        writer.name("advisorTags")
        NotificationItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.advisorTags)
        writer.name("theme")
        ThemeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.theme)
    }
}
