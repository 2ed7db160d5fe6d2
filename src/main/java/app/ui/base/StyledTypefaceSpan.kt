package app.ui.base

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A [TypefaceSpan] that keeps the paint's bold or italic style by faking the parts the given
 * typeface lacks.
 */
internal class StyledTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {
  override fun updateDrawState(ds: TextPaint) {
    apply(ds, typeface)
  }

  override fun updateMeasureState(paint: TextPaint) {
    apply(paint, typeface)
  }

  companion object {
    private fun apply(paint: Paint, typeface: Typeface) {
      val oldStyle = paint.typeface?.style ?: 0
      // These are style bits the paint had that typeface lacks. For example, an old BOLD_ITALIC
      // with an ITALIC typeface leaves only BOLD to fake.
      val want = oldStyle and typeface.style.inv()
      if (want and Typeface.BOLD != 0) {
        paint.isFakeBoldText = true
      }
      if (want and Typeface.ITALIC != 0) {
        // A negative skew slants the glyphs rightward to imitate italic.
        paint.textSkewX = -0.25f
      }
      paint.typeface = typeface
    }
  }
}
