/*
 * Converts the advisor object of a chat response between JSON and ChatDetails.Advisor. fromJson
 * matches each field name against RESPONSE_NAMES and passes its value to a scalar adapter or to
 * AdvisorProfileAdapter. It builds the record once the names run out. toJson writes the same six
 * fields in the same order. The adapter handles only the fields, not the surrounding braces, so it
 * is wrapped with obj() where it is used, as in ChatDetailsAdapter.
 */
package app.chat2

import app.chat2.ChatDetails.Advisor
import app.chat2.ChatDetails.Profile1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AdvisorAdapter: Adapter<Advisor> {

    /**
     * Every field starts as null so that a key missing from the JSON stays detectable. If the same
     * key arrives twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Advisor {

        var advisorRecordId: String? = null
        var userId: Any? = null
        var username: String? = null
        var profile: Profile1? = null
        var createdAt: Any? = null
        var isBlacklisted: Boolean? = null

        while (true) {
            // The branch numbers are indices into RESPONSE_NAMES. Reordering that list without
            // renumbering these branches would put values into the wrong fields. Any other result
            // of selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> advisorRecordId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> profile = AdvisorProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> isBlacklisted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, userId, username and createdAt are required: if any of them was absent or null, its
        // !! throws NullPointerException. profile and isBlacklisted may stay null.
        return Advisor(
            id = advisorRecordId!!,
            userId = userId!!,
            username = username!!,
            profile = profile,
            createdAt = createdAt!!,
            isBlacklisted = isBlacklisted,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Advisor) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, value.username)
        writer.name("profile")
        AdvisorProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("isBlacklisted")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBlacklisted)
    }


    val RESPONSE_NAMES = listOf(
        "id",
        "userId",
        "username",
        "profile",
        "createdAt",
        "isBlacklisted"
    )
}
