package dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calvavo.databinding.ItemSectionFooterBinding

/**
 * Optional click callback. Callers use ?.invoke, so null skips the call.
 */
class SectionFooterViewHolder(
    val context: Context,
    val binding: ItemSectionFooterBinding,
    val onClick: ((String) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
