/*
 * Holds the stats banner binding and fills one stat row per call. The adapter calls bindWidget
 * twice, each time with a sub-widget and the image and text views it should populate.
 */
package dashboard

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvavo.databinding.ItemStatsSectionBinding
import com.calvavo.jumpingmindsdata.home.DashboardWidget

class StatsBannerViewHolder(
    val context: Context,
    val binding: ItemStatsSectionBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindWidget(
        widget: DashboardWidget?,
        imageView: ImageView,
        titleView: TextView,
        contentView: TextView,
    ) = with(binding) {
        // runCatching turns a URI parse failure into null. A null widget likewise gives Glide a
        // null model and sets both texts to null.
        val iconUri = runCatching { widget?.data?.body?.iconUrl?.toUri() }.getOrNull()
        Glide.with(context).load(iconUri).into(imageView)
        titleView.text = widget?.data?.body?.title
        contentView.text = widget?.data?.body?.content
    }
}
