package dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatRequestWidgetBinding

class BannerViewHolder(
    val context: Context,
    val binding: ChatRequestWidgetBinding,
    @JvmField val onClick: (title: String?, routeString: String?) -> Unit
) : RecyclerView.ViewHolder(binding.getRoot()) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
