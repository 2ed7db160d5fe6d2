/*
 * Converts a GetMorningCornerScreensQuery Node to and from JSON across ten fields. fromJson stores
 * each field in a local variable chosen by the index selectName returns, then builds the Node
 * after the loop ends. toJson writes every field back in list order. Scalars use the library's
 * string and boolean adapters, four typed fields use app-level adapters wrapped in nullable(), and
 * textData is a nested object read by DescriptionPairAdapter.
 */
package app.graphql.adapter

import app.adapter.MoodRatingAdapter
import app.adapter.PauseReasonAdapter
import app.adapter.SecondEnumValueAdapter
import app.adapter.SessionThemeAdapter
import app.api.types.MoodRating
import app.api.types.PauseReason
import app.api.types.PauseSource
import app.api.types.SessionTheme
import app.graphql.GetMorningCornerScreensQuery.Node
import app.graphql.GetMorningCornerScreensQuery.TextData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ScreenAdapter2: Adapter<Node> {
    /**
     * Each name's position is the index used in the when branches below, so reordering this list
     * requires renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("screenNo", "imageUrl", "centerIconLeft", "centerIconRight", "flowType", "userMood", "playMusic", "playBreathingMusic", "backgroundImageUrl", "textData")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var screenNo: String? = null
        var imageUrl: String? = null
        // This field is typed PauseSource but parsed by SecondEnumValueAdapter, while
        // centerIconRight uses PauseReasonAdapter. Each adapter must stay paired with its field's
        // type in both fromJson and toJson.
        var centerIconLeft: PauseSource? = null
        var centerIconRight: PauseReason? = null
        var flowType: SessionTheme? = null
        var userMood: MoodRating? = null
        var playMusic: Boolean? = null
        var playBreathingMusic: Boolean? = null
        var backgroundImageUrl: String? = null
        var textData: TextData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This uses StringAdapter rather than the nullable variant, so a JSON null for
                // screenNo is rejected instead of being stored.
                0 -> screenNo = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                2 -> centerIconLeft = SecondEnumValueAdapter.nullable().fromJson(reader, customScalarAdapters)

                3 -> centerIconRight = PauseReasonAdapter.nullable().fromJson(reader, customScalarAdapters)

                4 -> flowType = SessionThemeAdapter.nullable().fromJson(reader, customScalarAdapters)

                5 -> userMood = MoodRatingAdapter.nullable().fromJson(reader, customScalarAdapters)

                // playMusic likewise uses the non-null BooleanAdapter, which expects a true or
                // false value.
                6 -> playMusic = BooleanAdapter.fromJson(reader, customScalarAdapters)

                7 -> playBreathingMusic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                8 -> backgroundImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // obj() consumes the braces of textData, and nullable() passes a JSON null through
                // as null.
                9 -> textData = DescriptionPairAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // screenNo!! and playMusic!! throw NullPointerException when their keys never appeared;
        // for example, a node containing only {"imageUrl":"x"} fails here. Every other field may
        // be absent and stays null.
        return Node(
            screenNo = screenNo!!,
            imageUrl = imageUrl,
            centerIconLeft = centerIconLeft,
            centerIconRight = centerIconRight,
            flowType = flowType,
            userMood = userMood,
            playMusic = playMusic!!,
            playBreathingMusic = playBreathingMusic,
            backgroundImageUrl = backgroundImageUrl,
            textData = textData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        // Every key is written, including those with null values, in the same order as
        // RESPONSE_NAMES.
        writer.name("screenNo")
        StringAdapter.toJson(writer, customScalarAdapters, value.screenNo)

        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

        writer.name("centerIconLeft")
        SecondEnumValueAdapter.nullable().toJson(writer, customScalarAdapters, value.centerIconLeft)

        writer.name("centerIconRight")
        PauseReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.centerIconRight)

        writer.name("flowType")
        SessionThemeAdapter.nullable().toJson(writer, customScalarAdapters, value.flowType)

        writer.name("userMood")
        MoodRatingAdapter.nullable().toJson(writer, customScalarAdapters, value.userMood)

        writer.name("playMusic")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.playMusic)

        writer.name("playBreathingMusic")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.playBreathingMusic)

        writer.name("backgroundImageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundImageUrl)

        // textData is emitted as a nested object, or as null.
        writer.name("textData")
        DescriptionPairAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.textData)
    }
}
