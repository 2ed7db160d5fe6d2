/*
 * Appends scaled drawables to a list the caller owns. addDrawable resolves the resource id
 * returned by block through ContextCompat and requires a non-null drawable. It then wraps that
 * drawable with the builder's scaleType.
 */
package drawables

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import images.ScaledDrawable

class DrawableListBuilder(
    val context: Context,
    val scaleType: ImageView.ScaleType,
    val drawables: MutableList<ScaledDrawable>
) {

    fun addDrawable(block: () -> Int) {
        drawables.add(
            ScaledDrawable(
                ContextCompat.getDrawable(
                    context,
                    block.invoke()
                )!!, scaleType
            )
        )
    }
}
