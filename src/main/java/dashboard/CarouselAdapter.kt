package dashboard

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBindingBase
import com.bumptech.glide.Glide
import com.calvavo.jumpingmindsdata.home.DashboardWidget
import app.view.getScreenWidth

class CarouselAdapter(
    private val context: Context,
    val onClick: (title: String?, routeString: String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val widgets = mutableListOf<DashboardWidget>()

    override fun getItemCount(): Int {
        return widgets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holder = holder as CarouselCardViewHolder

        val data = widgets[position]

        val binding = holder.binding
        val layoutParams = binding.cardView.layoutParams

        layoutParams.width = holder.context.getScreenWidth()/2 - 74
        binding.subtitleText.text = data.data?.header?.title
        binding.titleText.text = data.data?.header?.subtitle

        var uri: Uri? = null
        try {
            uri = Uri.parse(data.data?.body?.mediaList?.get(0))
        } catch (ignore: Exception) {
        }
        uri?.let {
            Glide.with(holder.context)
                .load(uri)
                .into(binding.imageView)
        } ?: Glide.with(holder.context).clear(binding.imageView)

        binding.root.setOnClickListener {
            holder.onClick(data.id, data.data?.deepLink)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return CarouselCardViewHolder(
            context,
            CardBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )
    }

    class CarouselCardViewHolder(
        val context: Context,
        val binding: CardBindingBase,
        @JvmField val onClick: (title: String?, routeString: String?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
