package dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding

class DualActionViewHolder(
    val context: Context,
    val binding: ListBinding,
    val onClick: (title: String?, routeString: String?) -> Unit,
    val onSecondaryClick: (title: String?, routeString: String?) -> Unit

    ) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
