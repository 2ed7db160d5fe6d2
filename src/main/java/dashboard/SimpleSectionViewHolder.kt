/*
 * Holds the simple-section binding and the context used for image loading, plus an optional
 * one-string click callback. Its companion defines view-type constant 0.
 */
package dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBaseBinding

class SimpleSectionViewHolder(
    val context: Context,
    val binding: ImageBaseBinding,
    @JvmField val onClick: ((String) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
