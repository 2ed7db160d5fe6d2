/*
 * Converts an UpdateUserMutation Profile to and from JSON across fourteen fields. fromJson fills
 * one local variable per field according to the index selectName returns, stops on any unhandled
 * index, and then builds the Profile. toJson writes all fourteen keys back in the same order. The
 * tag fields and theme are nested objects read by other adapters, and the three tag lists accept
 * both null lists and null entries.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation.AdvisorTag
import app.graphql.UpdateUserMutation.AgeRangeTag
import app.graphql.UpdateUserMutation.EducationTag
import app.graphql.UpdateUserMutation.UserTag
import app.graphql.UpdateUserMutation.ProfessionTag
import app.graphql.UpdateUserMutation.Profile
import app.graphql.UpdateUserMutation.Theme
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

object UserProfileAdapter3: Adapter<Profile> {
    /**
     * Positions in this list are the branch numbers in fromJson, from id at 0 to theme at 13.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "modifiedAt", "displayPic", "mantra", "badgesEarned", "smilesSpread", "totalChats", "ageRangeTag", "educationTag", "professionTags", "userTags", "advisorTags", "theme")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
        var id: String? = null
        // AnyAdapter yields the JSON value as it is (string, number, map or list), so createdAt
        // and modifiedAt stay typed Any.
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        var displayPic: String? = null
        var mantra: String? = null
        var badgesEarned: List<Any?>? = null
        var smilesSpread: Int? = null
        var totalChats: Int? = null
        var ageRangeTag: AgeRangeTag? = null
        var educationTag: EducationTag? = null
        // professionTags holds ProfessionTag items, parsed by
        // TagAdapter4 rather than TagAdapter3.
        var professionTags: List<ProfessionTag?>? = null
        var userTags: List<UserTag?>? = null
        var advisorTags: List<AdvisorTag?>? = null
        var theme: Theme? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter rejects a JSON null for id rather than storing it.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                // Both timestamps are forced with !! when the Profile is built, so a missing key
                // fails at that point.
                1 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)

                2 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)

                3 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                4 -> mantra = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // badgesEarned accepts a null list, and NullableAnyAdapter also allows null
                // elements; for example, [1, null, "x"] keeps all three entries.
                5 -> badgesEarned = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)

                6 -> smilesSpread = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                7 -> totalChats = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                // ageRangeTag is typed AgeRangeTag but parsed by AppInfoAdapter. That pairing must
                // stay the same in both fromJson and toJson.
                8 -> ageRangeTag = AppInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                9 -> educationTag = TagAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)

                // The adapters apply from the inside out: obj() handles each element's braces,
                // nullable() a null element, list() the array, and the outer nullable() a null
                // array. For example, [{...}, null] yields a two-entry list whose second entry is
                // null.
                10 -> professionTags = TagAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                // userTags items are UserTag values parsed by GameInfoAdapter.
                11 -> userTags = GameInfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                12 -> advisorTags = AdvisorTagsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                13 -> theme = ThemeAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // id, createdAt and modifiedAt are forced with !!, so a response lacking any of them
        // throws NullPointerException here. The other eleven fields may be absent and stay null.
        return Profile(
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
     * Every key is written, including those with null values, so the output always contains all
     * fourteen names. Nested objects and lists use the same adapter chains as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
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
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badgesEarned)

        writer.name("smilesSpread")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.smilesSpread)

        writer.name("totalChats")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalChats)

        writer.name("ageRangeTag")
        AppInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ageRangeTag)

        writer.name("educationTag")
        TagAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.educationTag)

        writer.name("professionTags")
        TagAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.professionTags)

        writer.name("userTags")
        GameInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.userTags)

        writer.name("advisorTags")
        AdvisorTagsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.advisorTags)

        writer.name("theme")
        ThemeAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.theme)
    }
}
