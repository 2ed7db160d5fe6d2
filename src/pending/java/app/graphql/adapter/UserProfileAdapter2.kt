package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Reads and writes a Profile. Only id, createdAt and modifiedAt are required, and the other eleven
 * fields may be absent and stay null.
 */
object UserProfileAdapter2 : a_2<VerifyOtpAndCreateUserMutation.Profile> {
    /**
     * These 14 names map to cases 0 through 13 in d, and any result outside that range ends the
     * loop. A new name therefore needs a matching case in d and a write in e, at the same
     * position.
     */
    val FIELD_NAMES: List<String> = g_2.f(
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
    override fun d(reader: d_2, customScalarAdapters: f_2): VerifyOtpAndCreateUserMutation.Profile {
        var id: String? = null
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        var displayPic: String? = null
        var mantra: String? = null
        var badgesEarned: List<String?>? = null
        var smilesSpread: Int? = null
        var totalChats: Int? = null
        var ageRangeTag: VerifyOtpAndCreateUserMutation.AgeRangeTag? = null
        var educationTag: VerifyOtpAndCreateUserMutation.EducationTag? = null
        var professionTags: List<VerifyOtpAndCreateUserMutation.ProfessionTag?>? = null
        var userTags: List<VerifyOtpAndCreateUserMutation.UserTag?>? = null
        var advisorTags: List<VerifyOtpAndCreateUserMutation.AdvisorTag?>? = null
        var theme: VerifyOtpAndCreateUserMutation.Theme? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> id = b_2.a.d(reader, customScalarAdapters)
                1 -> createdAt = b_2.e_4.d(reader, customScalarAdapters)
                2 -> modifiedAt = b_2.e_4.d(reader, customScalarAdapters)
                3 -> displayPic = b_2.f.d(reader, customScalarAdapters)
                4 -> mantra = b_2.f.d(reader, customScalarAdapters)
                // Element types are nullable, so code using a profile must tolerate null entries
                // in badgesEarned and in the three tag lists.
                5 -> badgesEarned = b_2.b(b_2.a(b_2.j)).d(reader, customScalarAdapters)
                6 -> smilesSpread = b_2.h.d(reader, customScalarAdapters)
                7 -> totalChats = b_2.h.d(reader, customScalarAdapters)
                8 -> ageRangeTag = b_2.b(b_2.d(TagAdapter, false, 1)).d(reader, customScalarAdapters)
                9 -> educationTag = b_2.b(b_2.d(TagAdapter2, false, 1)).d(reader, customScalarAdapters)
                // professionTags reuses PlatformTagAdapter, so each element follows its rules: an
                // unknown platform becomes UNKNOWN__, and a missing id, name or displayName
                // throws.
                10 -> professionTags = b_2.b(b_2.a(b_2.b(b_2.d(PlatformTagAdapter, false, 1)))).d(reader, customScalarAdapters)
                11 -> userTags = b_2.b(b_2.a(b_2.b(b_2.d(UserTagAdapter, false, 1)))).d(reader, customScalarAdapters)
                12 -> advisorTags = b_2.b(b_2.a(b_2.b(b_2.d(NotificationItemAdapter, false, 1)))).d(reader, customScalarAdapters)
                13 -> theme = b_2.b(b_2.d(ThemeAdapter, false, 1)).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field that repeats keeps only its last value. A required field that was never seen
        // throws here through its !!.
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
     * Fields are written in FIELD_NAMES order, each with the same adapter chain that d uses, so
     * the output reads back through d.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: VerifyOtpAndCreateUserMutation.Profile) {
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
        b_2.b(b_2.d(TagAdapter, false, 1)).e(writer, customScalarAdapters, value.ageRangeTag)
        writer.q1("educationTag")
        b_2.b(b_2.d(TagAdapter2, false, 1)).e(writer, customScalarAdapters, value.educationTag)
        writer.q1("professionTags")
        b_2.b(b_2.a(b_2.b(b_2.d(PlatformTagAdapter, false, 1)))).e(writer, customScalarAdapters, value.professionTags)
        writer.q1("userTags")
        b_2.b(b_2.a(b_2.b(b_2.d(UserTagAdapter, false, 1)))).e(writer, customScalarAdapters, value.userTags)
        writer.q1("advisorTags")
        b_2.b(b_2.a(b_2.b(b_2.d(NotificationItemAdapter, false, 1)))).e(writer, customScalarAdapters, value.advisorTags)
        writer.q1("theme")
        b_2.b(b_2.d(ThemeAdapter, false, 1)).e(writer, customScalarAdapters, value.theme)
    }
}
