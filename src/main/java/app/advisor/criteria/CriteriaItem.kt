/*
 * Shows one step as a groupie row. Its texts are fixed at construction, while the caller sets its
 * flags and counts, which are copied onto the views whenever bind runs, so a change shows only
 * after a rebind.
 */
package app.advisor.criteria

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calvavo.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * One step of the become-an-mWarrior progress: its number, title, description and action; a tick
 * once done; the good-feedback count for the feedback step. Every step takes its click; the action
 * itself answers a step that is not open yet.
 */
class CriteriaItem(
    val id: Int,
    val type: Int,
    val title: String,
    val description: String,
    val cta: String?
) : Item<GroupieViewHolder>() {
    /**
     * The displayed number; it starts as id, and the caller may renumber it.
     */
    var position: Int = id
    var isLast: Boolean = false
    var isEnabled: Boolean = false
    var isChecked: Boolean = false
    var isShown: Boolean = false
    var current: Int? = null
    var required: Int? = null
    private var onClick: (() -> Unit)? = null

    /**
     * The stored action is read when the row is clicked, so setting it after bind still takes
     * effect.
     */
    fun setOnClick(action: () -> Unit) {
        onClick = action
    }

    override fun getLayout() = R.layout.list_item_become_mwarrior_criteria

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Views are found by child index, so this relies on the layout's child order; moving one
        // breaks these casts.
        val root = viewHolder.itemView as ViewGroup
        (root.getChildAt(0) as TextView).text = this.position.toString()
        (root.getChildAt(1) as ImageView).visibility = if (isChecked) View.VISIBLE else View.GONE
        root.getChildAt(2).visibility = if (isLast) View.GONE else View.VISIBLE
        (root.getChildAt(3) as TextView).text = title
        (root.getChildAt(4) as TextView).text = description
        (root.getChildAt(5) as TextView).apply {
            text = cta.orEmpty()
            visibility = if (cta.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The ring and the count text need both values: current 3 and required 5 show a ring at 3
        // of 5 and the text "3/5".
        val hasCount = current != null && required != null
        (root.getChildAt(6) as CircularProgressIndicator).apply {
            visibility = if (hasCount) View.VISIBLE else View.GONE
            max = required ?: 1
            progress = current ?: 0
        }
        root.findViewById<TextView>(R.id.good_feedback_count_tv).apply {
            visibility = if (hasCount) View.VISIBLE else View.GONE
            text = "${current ?: 0}/${required ?: 0}"
        }
        root.findViewById<View>(R.id.item_card).apply {
            // Dimmed to half unless enabled or already ticked, so a done step stays opaque.
            alpha = if (isEnabled || isChecked) 1f else 0.5f
            setOnClickListener { onClick?.invoke() }
        }
    }
}
