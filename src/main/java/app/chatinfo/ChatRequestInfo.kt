package app.chatinfo

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calvavo.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * One guideline line of the chat request intro: a title with its icon and a description. The
 * screen restyles the line (icon tint, text size and colour) before handing it to the list.
 */
class ChatRequestInfo(
    val title: String,
    val description: String,
    var turnIconColorGray: Boolean = false,
    var turnIconWhite: Boolean = false,
    var textSize: Float = 16f,
    var textDrawableColor: Int = R.color.textColorPrimaryInverse
) : Item<GroupieViewHolder>() {

    override fun getLayout() = R.layout.list_item_raltedex_guideline

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val root = viewHolder.itemView as ViewGroup
        val context = root.context
        val color = ContextCompat.getColor(context, textDrawableColor)
        (root.getChildAt(0) as TextView).apply {
            text = title
            textSize = this@ChatRequestInfo.textSize
            setTextColor(color)
        }
        (root.getChildAt(1) as ImageView).apply {
            when {
                turnIconWhite -> setColorFilter(ContextCompat.getColor(context, android.R.color.white))
                turnIconColorGray -> setColorFilter(ContextCompat.getColor(context, android.R.color.darker_gray))
                else -> clearColorFilter()
            }
        }
        (root.getChildAt(2) as TextView).apply {
            text = description
            textSize = this@ChatRequestInfo.textSize
            setTextColor(color)
        }
    }
}
