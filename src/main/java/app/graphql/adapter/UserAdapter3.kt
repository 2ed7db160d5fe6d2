/*
 * Converts an advisor entry of PreferredAdvisorsQuery to and from Advisor. fromJson requires id,
 * userId and username, and treats the nested profile as optional by delegating it to
 * DisplayPicInfoAdapter through obj() and nullable(). toJson writes the four keys in list order,
 * with profile written as null when absent.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.NullableAnyAdapter
import app.graphql.PreferredAdvisorsQuery.Advisor
import app.graphql.PreferredAdvisorsQuery.AdvisorProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter3: Adapter<Advisor> {
    val RESPONSE_NAMES = listOf("id", "userId", "username", "profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Advisor {
        var id: String? = null
        var userId: Any? = null
        var username: String? = null
        var profile: AdvisorProfile? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // userId is read with AnyAdapter, so it keeps whatever JSON value arrived, such as
                // a number or a string, as Any.
                1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                // profile is parsed by DisplayPicInfoAdapter and accepts null.
                3 -> profile = DisplayPicInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, userId and username are forced with !!, so an advisor lacking any of them fails
        // here. A missing or null profile stays null.
        return Advisor(
            id = id!!,
            userId = userId!!,
            username = username!!,
            profile = profile
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Advisor) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("userId")
        // userId is written as the untyped value it holds, with no conversion.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.userId)

        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, value.username)

        writer.name("profile")
        DisplayPicInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
    }
}
