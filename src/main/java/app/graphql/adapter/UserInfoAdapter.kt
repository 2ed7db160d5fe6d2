/*
 * Converts a preferred advisor object to PreferredAdvisor and back. The JSON field "id" maps to
 * the advisorId property in both directions. userId is kept as an untyped value through
 * AnyAdapter, and DisplayPicAdapter4 handles the nested optional profile. fromJson collects fields
 * in any order and checks the three required ones after the object ends.
 */
package app.graphql.adapter

import app.graphql.AddPreferredAdvisorMutation.AdvisorProfile
import app.graphql.AddPreferredAdvisorMutation.PreferredAdvisor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserInfoAdapter: Adapter<PreferredAdvisor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredAdvisor {
    var _id: String? = null
    var userId: Any? = null
    var username: String? = null
    var profile: AdvisorProfile? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the JSON name "id", which is stored in _id and later passed as advisorId.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> profile = DisplayPicAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "id", "userId" or "username" makes the matching !! throw, while profile may be
    // null.
    return PreferredAdvisor(
        advisorId = _id!!,
        userId = userId!!,
        username = username!!,
        profile = profile
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PreferredAdvisor,
  ) {
    // The property is written under "id" again, so output from toJson that is read back by
    // fromJson restores advisorId.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.advisorId)
    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("profile")
    DisplayPicAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
  }

  val RESPONSE_NAMES: List<String> = listOf("id", "userId", "username", "profile")
}
