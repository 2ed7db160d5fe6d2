/*
 * Wraps one FlowCornerData and exposes its texts, icons and flags as read-only fields for the
 * layout's binding. The layout-facing names are plain JVM fields that alias the named ones, and
 * every value is read once at construction.
 */
package app.corners.mood

import com.calvavo.jumpingmindsdata.corners.FlowCornerData

class FlowCornerViewData(
    val data: FlowCornerData
) {
    val header1 = data.textData.header1
    val header2 = data.textData.header2
    val description1 = data.textData.description1
    val description2 = data.textData.description2
    val description3 = data.textData.description3
    val footer1 = data.textData.footer1
    val footer2 = data.textData.footer2
    val leftIcon = data.leftIconCenter
    val rightIcon = data.rightIconCenter
    val playMusic = data.playMusic

    /**
     * A null flag counts as false, so the animation plays only when the flag is exactly true.
     */
    val playBreathingAnimation = (data.playBreathingAnimation == true)
    /**
     * The image shows only when no breathing animation plays and the image URL is non-empty; with
     * the animation on, an image URL is ignored.
     */
    val showImage = !playBreathingAnimation && !data.imageUrl.isNullOrEmpty()
    val backgroundImageUrl = data.backgroundImageUrl

    // The layout's slots (FlowCornerBindingImpl), top to bottom: headers, descriptions, the centre
    // icons and the breathing animation, footers.
    @JvmField val text7Item = header1
    @JvmField val text8Item = header2
    @JvmField val subtitleItem = description1
    @JvmField val text3Item = description2
    @JvmField val text4Item = description3
    @JvmField val text6Item = footer1
    @JvmField val text5Item = footer2
    @JvmField val imageIcon = leftIcon
    @JvmField val image2Icon = rightIcon
    @JvmField val showAnimation = playBreathingAnimation

    /**
     * Equality and hashing use only the wrapped data, since every other field is derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowCornerViewData) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "FlowCornerViewData(currentFlowCornerData=$data)"
    }
}
