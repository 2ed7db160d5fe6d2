package com.calvavo.jumpingmindsdata.corners

import androidx.annotation.Keep

/** One screen of a guided (peace or morning) corner. */
@Keep
data class FlowCornerData(
    val backgroundImageUrl: String? = null,
    val textData: FlowCornerTextData = FlowCornerTextData(),
    val leftIconCenter: Icon? = null,
    val rightIconCenter: Icon? = null,
    val playMusic: Boolean = false,
    val playBreathingAnimation: Boolean? = null,
    val imageUrl: String? = null,
)

/** The texts of a corner screen, top to bottom. */
@Keep
data class FlowCornerTextData(
    val header1: FlowCornerTextItem? = null,
    val header2: FlowCornerTextItem? = null,
    val description1: FlowCornerTextItem? = null,
    val description2: FlowCornerTextItem? = null,
    val description3: FlowCornerTextItem? = null,
    val footer1: FlowCornerTextItem? = null,
    val footer2: FlowCornerTextItem? = null,
)

/** A text with its size, font and the animation it enters with. */
@Keep
data class FlowCornerTextItem(
    val text: String? = null,
    val size: Int? = null,
    val fontFamily: Int? = null,
    val textAnimation: TextAnimation = TextAnimation.ANIM_SLIDE_IN,
) {
    /** The size in sp the text is shown at (none given: 0, the view's own). */
    val sizeInSp: Int get() = size ?: 0

    /** The type face of [fontFamily] (the font resource CornersMapper.parseFont gave). */
    val font: Font
        get() = when (fontFamily) {
            com.calvavo.R.font.font_bold -> Font.BOLD
            com.calvavo.R.font.font_semi_bold -> Font.SEMI_BOLD
            com.calvavo.R.font.font_regular_italic -> Font.ITALICS
            else -> Font.REGULAR
        }
}
