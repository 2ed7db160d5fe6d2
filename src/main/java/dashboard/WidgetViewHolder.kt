package dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerBindingBase

class  WidgetViewHolder(
    context: Context,
    val binding: BannerBindingBase,
    val onClick: (title: String?, routeString: String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

}
