/*
 * Describes a GraphQL query that fetches the morning corner screens, optionally filtered by a user
 * mood. Each screen carries its image URLs, its icons, its flow type, its music flags and two
 * styled text blocks. serializeVariables writes userMood only when it is present, and
 * AllMorningCornerScreensAdapter reads the response into Data and its nested classes. With the
 * default Optional.Absent, a plain GetMorningCornerScreensQuery() sends no variables at all.
 */
package app.graphql

import app.api.types.FontSize
import app.api.types.FontStyle
import app.api.types.MoodRating
import app.api.types.PauseReason
import app.api.types.PauseSource
import app.api.types.SessionTheme
import app.graphql.adapter.AllMorningCornerScreensAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * userMood has three states: Absent leaves the variable out, Present(null) sends an explicit null,
 * and Present("x") sends the string "x".
 */
data class GetMorningCornerScreensQuery(val userMood: Optional<String> = Optional.Absent) : Query<GetMorningCornerScreensQuery.Data> {
    // Writes the operation's variables; an absent userMood is left out.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Skipping the key is not the same as sending null. $userMood has no ! in the document, so
        // the server accepts either one.
        if (userMood is Optional.Present) {
            writer.name("userMood");
            // present() makes the nullable string adapter unwrap the Optional.Present value, so a
            // present null is written as JSON null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, userMood)
        }
    }

    // Adapter that reads the response data.
    override fun adapter(): Adapter<Data> = AllMorningCornerScreensAdapter.obj()

    /**
     * The fields selected here must match Node, TextData and the description classes, as well as
     * AllMorningCornerScreensAdapter, field by field.
     */
    override fun document(): String = "query GetMorningCornerScreens(\$userMood: String) { allMorningCornerScreens(userMood: \$userMood) { edges { node { screenNo imageUrl centerIconLeft centerIconRight flowType userMood playMusic playBreathingMusic backgroundImageUrl textData { description1 { text size fontFamily } description2 { text size fontFamily } } } } } }"

    override fun id(): String = "b4aeced7f7e42817f0b7ed4ef24be1bad71520c8feff369a4dbee27fbcfcb6f5"

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String = "GetMorningCornerScreens"

    data class Data(val allMorningCornerScreens: AllMorningCornerScreens?) : Query.Data

    data class AllMorningCornerScreens(val edges: List<Edge?>)

    data class Edge(val node: Node?)

    /**
     * Only screenNo and playMusic are non-null. Every other field, including the enum-typed icons,
     * flowType and userMood, may be missing from a screen.
     */
    data class Node(val screenNo: String, val imageUrl: String?, val centerIconLeft: PauseSource?, val centerIconRight: PauseReason?, val flowType: SessionTheme?, val userMood: MoodRating?, val playMusic: Boolean, val playBreathingMusic: Boolean?, val backgroundImageUrl: String?, val textData: TextData?)

    /**
     * Either text block may be null, so a screen can show one block, both or neither.
     */
    data class TextData(val description1: Description1?, val description2: Description2?)

    /**
     * Description1 and Description2 have the same fields but are separate classes, so one cannot
     * be passed where the other is expected.
     */
    data class Description1(val text: String, val size: FontSize, val fontFamily: FontStyle)

    data class Description2(val text: String, val size: FontSize, val fontFamily: FontStyle)
}
