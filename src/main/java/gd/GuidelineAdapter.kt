/*
 * Shows the adviser guidelines as rows. setItems swaps the whole list and redraws, and each row
 * binds its item's title and description.
 */
package gd

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemGuidelineBinding
import com.calvavo.R
import x8.GuidelineItem

/** The adviser guidelines, one list_item_guideline row each. */
class GuidelineAdapter : RecyclerView.Adapter<GuidelineAdapter.Holder>() {

    /**
     * Entries may be null; the row for a null entry gets null text in both views.
     */
    private val items = mutableListOf<GuidelineItem?>()

    class Holder(val binding: ListItemGuidelineBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * The caller's list is copied into this adapter's own list, so later changes to the caller's
     * list don't show until setItems is called again.
     */
    fun setItems(guidelines: List<GuidelineItem?>) {
        items.clear()
        items.addAll(guidelines)
        // Redraws every row, because the old list and the new one are not compared.
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_guideline, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.titleView.text = items[position]?.title
        holder.binding.descriptionView.text = items[position]?.description
    }

    override fun getItemCount() = items.size
}
