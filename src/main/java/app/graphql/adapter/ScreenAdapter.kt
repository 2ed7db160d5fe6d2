/*
 * Converts one Peace Corner screen node of GetPeaceCornerScreensQuery between JSON and
 * GetPeaceCornerScreensQuery.Node. fromJson reads ten fields by index and builds the node. It
 * hands the four enum-valued fields to their own adapters from app.adapter and the textData object
 * to TextDataAdapter. toJson writes the same ten names in the same order. Only screenNo and
 * playMusic are required; every other field may be missing or null.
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
import app.graphql.GetPeaceCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ScreenAdapter : Adapter<GetPeaceCornerScreensQuery.Node> {
    /**
     * Each name's position is the index selectName returns, so this order must match branches 0 to
     * 9 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "screenNo", "imageUrl", "centerIconLeft",
        "centerIconRight", "flowType", "userMood", "playMusic",
        "playBreathingMusic", "backgroundImageUrl", "textData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPeaceCornerScreensQuery.Node {
        var screenNo: String? = null
        var imageUrl: String? = null
        // centerIconLeft is declared as PauseSource and filled by SecondEnumValueAdapter, so for
        // the assignment to compile, that adapter must produce PauseSource.
        var centerIconLeft: PauseSource? = null
        var centerIconRight: PauseReason? = null
        var flowType: SessionTheme? = null
        var userMood: MoodRating? = null
        var playMusic: Boolean? = null
        var playBreathingMusic: Boolean? = null
        var backgroundImageUrl: String? = null
        var textData: GetPeaceCornerScreensQuery.TextData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> screenNo = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each enum adapter is wrapped with nullable(), so a JSON null yields null instead
                // of reaching the enum adapter.
                2 -> centerIconLeft =
                    SecondEnumValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> centerIconRight =
                    PauseReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> flowType = SessionThemeAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                5 -> userMood = MoodRatingAdapter.nullable().fromJson(reader, customScalarAdapters)
                // playMusic uses the non-null BooleanAdapter, unlike playBreathingMusic, which
                // uses NullableBooleanAdapter. A JSON null here is therefore not turned into null.
                6 -> playMusic = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> playBreathingMusic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> backgroundImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() makes TextDataAdapter consume the nested object's braces, and nullable()
                // allows a null textData.
                9 -> textData = TextDataAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // If screenNo or playMusic never appeared, its !! throws NullPointerException. The other
        // eight fields pass through as null.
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
        writer.name("screenNo")
        StringAdapter.toJson(writer, customScalarAdapters, value.screenNo)
        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("centerIconLeft")
        // Enum fields are written through the same nullable adapters used for reading, so a null
        // enum becomes JSON null.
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
        writer.name("textData")
        TextDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.textData)
    }
}
