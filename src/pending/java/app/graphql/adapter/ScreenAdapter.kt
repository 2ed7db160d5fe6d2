package app.graphql.adapter

import app.adapter.MoodRatingAdapter
import app.adapter.PauseReasonAdapter
import app.adapter.SecondEnumValueAdapter
import app.adapter.SessionThemeAdapter
import app.api.types.MoodRating
import app.api.types.PauseReason
import app.api.types.PauseSource
import app.api.types.SessionTheme
import app.graphql.GetPeaceCornerScreensQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Maps one screen; only screenNo and playMusic are required, every other field may be null.
 */
object ScreenAdapter : Adapter<GetPeaceCornerScreensQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
        "screenNo", "imageUrl", "centerIconLeft",
        "centerIconRight", "flowType", "userMood", "playMusic",
        "playBreathingMusic", "backgroundImageUrl", "textData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPeaceCornerScreensQuery.Node {
        var screenNo: String? = null
        var imageUrl: String? = null
        var centerIconLeft: PauseSource? = null
        var centerIconRight: PauseReason? = null
        var flowType: SessionTheme? = null
        var userMood: MoodRating? = null
        var playMusic: Boolean? = null
        var playBreathingMusic: Boolean? = null
        var backgroundImageUrl: String? = null
        var textData: GetPeaceCornerScreensQuery.TextData? = null
        while (true) {
            // Branch indices must match RESPONSE_NAMES order, for example 6 is playMusic;
            // inserting a name shifts every later branch.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> screenNo = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // centerIconLeft holds a PauseSource but is read and written with
                // SecondEnumValueAdapter, the same adapter in both directions.
                2 -> centerIconLeft =
                    Adapters.nullable(SecondEnumValueAdapter).fromJson(reader, customScalarAdapters)
                3 -> centerIconRight =
                    Adapters.nullable(PauseReasonAdapter).fromJson(reader, customScalarAdapters)
                4 -> flowType = Adapters.nullable(SessionThemeAdapter).fromJson(reader,
                    customScalarAdapters)
                5 -> userMood = Adapters.nullable(MoodRatingAdapter).fromJson(reader, customScalarAdapters)
                // playMusic uses the non-null boolean adapter while playBreathingMusic is
                // nullable, so among the booleans only a null playMusic fails.
                6 -> playMusic = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> playBreathingMusic = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> backgroundImageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> textData = Adapters.nullable(Adapters.obj(TextDataAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! on screenNo and playMusic throw if either was absent or null.
        return GetPeaceCornerScreensQuery.Node(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetPeaceCornerScreensQuery.Node) {
        // Fields are written in RESPONSE_NAMES order, and null optionals are written as JSON null
        // rather than skipped.
        writer.name("screenNo")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.screenNo)
        writer.name("imageUrl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("centerIconLeft")
        Adapters.nullable(SecondEnumValueAdapter).toJson(writer, customScalarAdapters, value.centerIconLeft)
        writer.name("centerIconRight")
        Adapters.nullable(PauseReasonAdapter).toJson(writer, customScalarAdapters, value.centerIconRight)
        writer.name("flowType")
        Adapters.nullable(SessionThemeAdapter).toJson(writer, customScalarAdapters, value.flowType)
        writer.name("userMood")
        Adapters.nullable(MoodRatingAdapter).toJson(writer, customScalarAdapters, value.userMood)
        writer.name("playMusic")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.playMusic)
        writer.name("playBreathingMusic")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.playBreathingMusic)
        writer.name("backgroundImageUrl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundImageUrl)
        writer.name("textData")
        Adapters.nullable(Adapters.obj(TextDataAdapter, false)).toJson(writer, customScalarAdapters, value.textData)
    }
}
