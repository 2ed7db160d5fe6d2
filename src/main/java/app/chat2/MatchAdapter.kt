/*
 * Converts the optional match block, an integer score plus a list of description strings, between
 * JSON and ChatRequestDetails.Match. ChatRequestDetailsAdapter wraps it in obj() for the braces.
 */
package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object MatchAdapter : Adapter<ChatRequestDetails.Match> {
  val RESPONSE_NAMES: List<String> = listOf(
    "score",
    "description"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRequestDetails.Match {
    var score: kotlin.Int? = null
    var description: kotlin.collections.List<kotlin.String>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // list().nullable() accepts either JSON null or an array. Each element goes through
        // StringAdapter, so a null element inside the array fails.
        1 -> description = StringAdapter.list().nullable(
        ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // Both fields are optional, so an empty object yields Match(score = null, description = null)
    // with no !! checks.
    return ChatRequestDetails.Match(
      score = score,
      description = description,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatRequestDetails.Match) {
    writer.name("score")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)

    writer.name("description")
    StringAdapter.list().nullable(
    ).toJson(writer, customScalarAdapters, value.description)
  }
}
