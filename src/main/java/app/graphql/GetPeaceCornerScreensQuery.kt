/*
 * Describes a GraphQL query for the peace-corner screens that takes an optional userMood variable,
 * and supplies the Apollo runtime with its text, fixed id, name and response adapter. Results
 * arrive as a connection of nullable edges. Each Node carries image URLs, enum-typed icons and
 * flow settings, plus a TextData block of seven optional text slots. Every slot has the same text,
 * size and fontFamily shape but is its own class, matching its field in the query.
 */
package app.graphql

import app.api.types.FontSize
import app.api.types.FontStyle
import app.api.types.MoodRating
import app.api.types.PauseReason
import app.api.types.PauseSource
import app.api.types.SessionTheme
import app.graphql.adapter.AllPeaceCornerScreensAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import java.io.IOException
import com.apollographql.apollo3.api.CompiledField

data class GetPeaceCornerScreensQuery(
  val userMood: Optional<String?> = Optional.Absent,
) : Query<GetPeaceCornerScreensQuery.Data> {
  data class Data(
    val allPeaceCornerScreens: AllPeaceCornerScreens?,
  ) : Query.Data

  data class AllPeaceCornerScreens(
    val edges: List<Edge?>,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val screenNo: String,
    val imageUrl: String?,
    val centerIconLeft: PauseSource?,
    val centerIconRight: PauseReason?,
    val flowType: SessionTheme?,
    val userMood: MoodRating?,
    val playMusic: Boolean,
    val playBreathingMusic: Boolean?,
    val backgroundImageUrl: String?,
    val textData: TextData?,
  )

  data class TextData(
    val header1: Header1?,
    val header2: Header2?,
    val description1: Description1?,
    val description2: Description2?,
    val description3: Description3?,
    val footer1: Footer1?,
    val footer2: Footer2?,
  )

  data class Header1(
    val text: String,
    val size: FontSize,
    val fontFamily: FontStyle,
  )

  data class Header2(
    val text: String,
    val size: FontSize,
    val fontFamily: FontStyle,
  )

  data class Description1(
    val text: String,
    val size: FontSize,
    val fontFamily: FontStyle,
  )

  data class Description2(
    val text: String,
    val size: FontSize,
    val fontFamily: FontStyle,
  )

  data class Description3(
    val text: String,
    val size: FontSize,
    val fontFamily: FontStyle,
  )

  data class Footer1(
    val text: String,
    val size: FontSize,
    val fontFamily: FontStyle,
  )

  data class Footer2(
    val text: String,
    val size: FontSize,
    val fontFamily: FontStyle,
  )

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    /**
     * For Absent nothing is written, so the variables object carries no userMood key;
     * Present(null) still writes the key, followed by a JSON null.
     */
    if (userMood is Optional.Present) {
      writer.name("userMood")
      // present() wraps NullableStringAdapter so that it accepts the Optional, unwrapping the
      // Present value before the string or null is written.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, userMood)

    }
  }

  override fun adapter(): Adapter<Data> = AllPeaceCornerScreensAdapter.obj()

  /**
   * The ${'$'} template yields a literal dollar sign, so the text that is sent declares and passes
   * the variable as $userMood.
   */
  override fun document(): String =
    "query getPeaceCornerScreens(${'$'}userMood: String) { allPeaceCornerScreens(userMood: ${'$'}userMood) { edges { node { screenNo imageUrl centerIconLeft centerIconRight flowType userMood playMusic playBreathingMusic backgroundImageUrl textData { header1 { text size fontFamily } header2 { text size fontFamily } description1 { text size fontFamily } description2 { text size fontFamily } description3 { text size fontFamily } footer1 { text size fontFamily } footer2 { text size fontFamily } } } } } }"

  override fun id(): String = "e6bb089a167aa904104ac5e17f9ba8b7ebab786131ad9d287c13dcd6d53b8421"


  override fun rootField(): CompiledField = rootFieldOf("Query")


  override fun name(): String = "getPeaceCornerScreens"
}
