/*
 * List item that hosts a horizontal RecyclerView showing a nested Groupie adapter. The layout
 * manager and spacing are set up once when a view holder is created. Binding only attaches the
 * adapter, so a recycled holder reuses its setup.
 */
package stories

import androidx.databinding.DataBindingUtil

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewBaseBinding
import com.calvavo.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import decoration.RightSpaceDecoration

class CarouselItem(
    val adapter: GroupieAdapter,
    val itemSpacing: Int
) : BindableItem<RecyclerViewBaseBinding>() {
    override fun bind(viewBinding: RecyclerViewBaseBinding, position: Int) {
        viewBinding.recyclerView.adapter = adapter
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<RecyclerViewBaseBinding> {
        return GroupieViewHolder(initializeViewBinding(itemView)).apply {
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Adding the decoration here instead of in bind keeps rebinding from stacking
                // extra spacing on the same RecyclerView.
                addItemDecoration(RightSpaceDecoration(itemSpacing))
            }
        }
    }

    override fun initializeViewBinding(view: View): RecyclerViewBaseBinding =
        DataBindingUtil.bind<RecyclerViewBaseBinding>(view)!!

    override fun getLayout(): Int = R.layout.item_carousel

}
