/*
 * Shares one Paint, a preset rectangle from 0 to 300 wide and 0 to 150 tall, and blank rectangles
 * and paths. Each is a single shared instance, so values one caller sets remain for the next
 * caller.
 */
package app.analytics2

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * Shared paint, rectangles and paths used while drawing.
 */
object ShapeBuffers {
    val paint = Paint()

    val defaultRect = RectF(0f, 0f, 300f, 150f)

    val rectA = RectF()
    val rectB = RectF()
    val rectC = RectF()
    val rectD = RectF()
    val rectE = RectF()
    val rectF = RectF()
    val rectG = RectF()

    val pathA = Path()
    val pathB = Path()
    val pathC = Path()
    val pathD = Path()
    val pathE = Path()
    val pathF = Path()
}
