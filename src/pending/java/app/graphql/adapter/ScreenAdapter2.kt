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
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object ScreenAdapter2: a_2<Node> {
    /**
     * The branch numbers in d are positions in this list, from screenNo at 0 to textData at 9.
     * Reordering it without renumbering the branches mixes up fields.
     */
    val RESPONSE_NAMES = listOf("screenNo", "imageUrl", "centerIconLeft", "centerIconRight", "flowType", "userMood", "playMusic", "playBreathingMusic", "backgroundImageUrl", "textData")
    override fun d(reader: d_2, customScalarAdapters: f_2): Node {
        var screenNo: String? = null
        var imageUrl: String? = null
        // centerIconLeft is a PauseSource read by SecondEnumValueAdapter, and centerIconRight is a
        // PauseReason. Field names and types differ here, so keep each adapter paired with its
        // field in d and e.
        var centerIconLeft: PauseSource? = null
        var centerIconRight: PauseReason? = null
        var flowType: SessionTheme? = null
        var userMood: MoodRating? = null
        var playMusic: Boolean? = null
        var playBreathingMusic: Boolean? = null
        var backgroundImageUrl: String? = null
        var textData: TextData? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> screenNo = b_2.a.d(reader, customScalarAdapters)

                1 -> imageUrl = b_2.f.d(reader, customScalarAdapters)

                2 -> centerIconLeft = b_2.b(
                    SecondEnumValueAdapter
                ).d(reader, customScalarAdapters)

                3 -> centerIconRight = b_2.b(
                    PauseReasonAdapter
                ).d(reader, customScalarAdapters)

                4 -> flowType = b_2.b(
                    SessionThemeAdapter
                ).d(reader, customScalarAdapters)

                5 -> userMood = b_2.b(
                    MoodRatingAdapter
                ).d(reader, customScalarAdapters)

                // playMusic and playBreathingMusic go through different adapters, b_2.d and b_2.i.
                // Only playMusic is forced non-null below.
                6 -> playMusic = b_2.d.d(reader, customScalarAdapters)

                7 -> playBreathingMusic = b_2.i.d(reader, customScalarAdapters)

                8 -> backgroundImageUrl = b_2.f.d(reader, customScalarAdapters)

                9 -> textData = b_2.b(b_2.d(
                    DescriptionPairAdapter, false, 1
                )).d(reader, customScalarAdapters)

                else -> break
            }
        }
        // screenNo and playMusic are required. A response missing either throws
        // NullPointerException here, after all the other keys have already been read.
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

    /**
     * Writes all ten keys in list order, with the same adapter per field as d.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: Node) {
        writer.q1("screenNo")
        b_2.a.e(writer, customScalarAdapters, value.screenNo)

        writer.q1("imageUrl")
        b_2.f.e(writer, customScalarAdapters, value.imageUrl)

        writer.q1("centerIconLeft")
        b_2.b(
            SecondEnumValueAdapter
        ).e(writer, customScalarAdapters, value.centerIconLeft)

        writer.q1("centerIconRight")
        b_2.b(
            PauseReasonAdapter
        ).e(writer, customScalarAdapters, value.centerIconRight)

        writer.q1("flowType")
        b_2.b(
            SessionThemeAdapter
        ).e(writer, customScalarAdapters, value.flowType)

        writer.q1("userMood")
        b_2.b(
            MoodRatingAdapter
        ).e(writer, customScalarAdapters, value.userMood)

        writer.q1("playMusic")
        b_2.d.e(writer, customScalarAdapters, value.playMusic)

        writer.q1("playBreathingMusic")
        b_2.i.e(writer, customScalarAdapters, value.playBreathingMusic)

        writer.q1("backgroundImageUrl")
        b_2.f.e(writer, customScalarAdapters, value.backgroundImageUrl)

        writer.q1("textData")
        b_2.b(b_2.d(
            DescriptionPairAdapter, false, 1
        )).e(writer, customScalarAdapters, value.textData)
    }
}
