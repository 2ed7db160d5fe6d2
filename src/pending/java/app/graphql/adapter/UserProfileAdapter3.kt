package app.graphql.adapter

import app.graphql.UpdateUserMutation.AdvisorTags
import app.graphql.UpdateUserMutation.AgeRangeTag
import app.graphql.UpdateUserMutation.EducationTag
import app.graphql.UpdateUserMutation.GameInfo
import app.graphql.UpdateUserMutation.Profile
import app.graphql.UpdateUserMutation.Theme
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object UserProfileAdapter3: a_2<Profile> {
    /**
     * The branch numbers in d are positions in this list, from id at 0 to theme at 13. For
     * example, ageRangeTag is 8. Adding or moving a name means renumbering every branch after it.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "modifiedAt", "displayPic", "mantra", "badgesEarned", "smilesSpread", "totalChats", "ageRangeTag", "educationTag", "professionTags", "userTags", "advisorTags", "theme")
    override fun d(reader: d_2, customScalarAdapters: f_2): Profile {
        var id: String? = null
        // createdAt and modifiedAt are typed Any?, so they hold whatever b_2.e_4 yields, with no
        // further conversion.
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        var displayPic: String? = null
        var mantra: String? = null
        var badgesEarned: List<Any?>? = null
        var smilesSpread: Int? = null
        var totalChats: Int? = null
        var ageRangeTag: AgeRangeTag? = null
        var educationTag: EducationTag? = null
        // professionTags holds EducationTag items like educationTag does, but it is parsed by
        // TagAdapter4 rather than TagAdapter3.
        var professionTags: List<EducationTag?>? = null
        var userTags: List<GameInfo?>? = null
        var advisorTags: List<AdvisorTags?>? = null
        var theme: Theme? = null
        // The loop ends on the first index outside 0..13. A repeated key overwrites the earlier
        // value.
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.d(reader, customScalarAdapters)

                1 -> createdAt = b_2.e_4.d(reader, customScalarAdapters)

                2 -> modifiedAt = b_2.e_4.d(reader, customScalarAdapters)

                3 -> displayPic = b_2.f.d(reader, customScalarAdapters)

                4 -> mantra = b_2.f.d(reader, customScalarAdapters)

                5 -> badgesEarned = b_2.b(b_2.a(b_2.j)).d(reader, customScalarAdapters)

                6 -> smilesSpread = b_2.h.d(reader, customScalarAdapters)

                7 -> totalChats = b_2.h.d(reader, customScalarAdapters)

                8 -> ageRangeTag = b_2.b(b_2.d(
                    AppInfoAdapter, false, 1
                )).d(reader, customScalarAdapters)

                9 -> educationTag = b_2.b(b_2.d(
                    TagAdapter3, false, 1
                )).d(reader, customScalarAdapters)

                // professionTags, userTags and advisorTags share one nesting shape, and only the
                // innermost adapter differs. Keep each chain identical in e.
                10 -> professionTags = b_2.b(b_2.a(b_2.b(b_2.d(
                    TagAdapter4, false, 1
                )))).d(reader, customScalarAdapters)

                11 -> userTags = b_2.b(b_2.a(b_2.b(b_2.d(
                    GameInfoAdapter, false, 1
                )))).d(reader, customScalarAdapters)

                12 -> advisorTags = b_2.b(b_2.a(b_2.b(b_2.d(
                    AdvisorTagsAdapter, false, 1
                )))).d(reader, customScalarAdapters)

                13 -> theme = b_2.b(b_2.d(
                    ThemeAdapter2, false, 1
                )).d(reader, customScalarAdapters)

                else -> break
            }
        }
        // id, createdAt and modifiedAt are required. If any of them never arrives, !! throws
        // NullPointerException after the whole object has been read. The other eleven fields may
        // stay null.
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
     * Writes all fourteen keys in RESPONSE_NAMES order. Each write chain must match its read chain
     * in d, or a written Profile will not parse back.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: Profile) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.id)

        writer.q1("createdAt")
        b_2.e_4.e(writer, customScalarAdapters, value.createdAt)

        writer.q1("modifiedAt")
        b_2.e_4.e(writer, customScalarAdapters, value.modifiedAt)

        writer.q1("displayPic")
        b_2.f.e(writer, customScalarAdapters, value.displayPic)

        writer.q1("mantra")
        b_2.f.e(writer, customScalarAdapters, value.mantra)

        writer.q1("badgesEarned")
        b_2.b(b_2.a(b_2.j)).e(writer, customScalarAdapters, value.badgesEarned)

        writer.q1("smilesSpread")
        b_2.h.e(writer, customScalarAdapters, value.smilesSpread)

        writer.q1("totalChats")
        b_2.h.e(writer, customScalarAdapters, value.totalChats)

        writer.q1("ageRangeTag")
        b_2.b(b_2.d(
            AppInfoAdapter, false, 1
        )).e(writer, customScalarAdapters, value.ageRangeTag)

        writer.q1("educationTag")
        b_2.b(b_2.d(
            TagAdapter3, false, 1
        )).e(writer, customScalarAdapters, value.educationTag)

        writer.q1("professionTags")
        b_2.b(b_2.a(b_2.b(b_2.d(
            TagAdapter4, false, 1
        )))).e(writer, customScalarAdapters, value.professionTags)

        writer.q1("userTags")
        b_2.b(b_2.a(b_2.b(b_2.d(
            GameInfoAdapter, false, 1
        )))).e(writer, customScalarAdapters, value.userTags)

        writer.q1("advisorTags")
        b_2.b(b_2.a(b_2.b(b_2.d(
            AdvisorTagsAdapter, false, 1
        )))).e(writer, customScalarAdapters, value.advisorTags)

        writer.q1("theme")
        b_2.b(b_2.d(
            ThemeAdapter2, false, 1
        )).e(writer, customScalarAdapters, value.theme)
    }
}
