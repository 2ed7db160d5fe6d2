package app.graphql.adapter

import app.api.types.Platform
import app.graphql.VerifyOtpAndCreateUserMutation
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Reads and writes one ProfessionTag. id, name, displayName and platform are required, while
 * tagType may stay null.
 */
object PlatformTagAdapter : a_2<VerifyOtpAndCreateUserMutation.ProfessionTag> {
    /**
     * Each name's position here is its case number in d. Reordering this list without renumbering
     * the cases would put values into the wrong fields.
     */
    val FIELD_NAMES: List<String> = g_2.f(
        "id",
        "name",
        "displayName",
        "platform",
        "tagType",
    )
    override fun d(reader: d_2, customScalarAdapters: f_2): VerifyOtpAndCreateUserMutation.ProfessionTag {
        var id: Any? = null
        var name: String? = null
        var displayName: String? = null
        var platform: Platform? = null
        var tagType: String? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> id = b_2.e_4.d(reader, customScalarAdapters)
                1 -> name = b_2.a.d(reader, customScalarAdapters)
                2 -> displayName = b_2.a.d(reader, customScalarAdapters)
                // An unrecognised platform string becomes UNKNOWN__ instead of failing, but a null
                // raw value throws at the !!.
                3 -> platform = reader.r()!!.let { rawValue -> Platform.values().find { it.value == rawValue } ?: Platform.UNKNOWN__ }
                4 -> tagType = b_2.f.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws if its field never appeared before the loop ended.
        return VerifyOtpAndCreateUserMutation.ProfessionTag(
            id = id!!,
            name = name!!,
            displayName = displayName!!,
            platform = platform!!,
            tagType = tagType
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: VerifyOtpAndCreateUserMutation.ProfessionTag) {
        writer.q1("id")
        b_2.e_4.e(writer, customScalarAdapters, value.id)
        writer.q1("name")
        b_2.a.e(writer, customScalarAdapters, value.name)
        writer.q1("displayName")
        b_2.a.e(writer, customScalarAdapters, value.displayName)
        writer.q1("platform")
        // A platform read as UNKNOWN__ is written back as UNKNOWN__'s own value, so the original
        // string does not survive a round trip.
        writer.S(value.platform.value)
        writer.q1("tagType")
        b_2.f.e(writer, customScalarAdapters, value.tagType)
    }
}
