/*
 * Holds a footer row's binding and context, plus an optional click callback that takes one string.
 * Its companion defines view-type constant 0.
 */
package dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardHeaderBinding

class SectionFooterViewHolder(
    val context: Context,
    val binding: CardHeaderBinding,
    @JvmField val onClick: ((String) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
