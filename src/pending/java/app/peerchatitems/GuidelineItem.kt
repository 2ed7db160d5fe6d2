package app.peerchatitems

import androidx.core.content.ContextCompat
import app.databinding3.AbstractStatusBinding
import app.view.BindingItem
import com.calvavo.R

/**
 * One line of the chat guidelines (list_item_raltedex_guideline): the guideline's title and text
 * with its icon. The guideline sheets restyle the line (isMinor, isEnabled, textSize) before they
 * hand it to their list.
 */
class GuidelineItem(
    val id: Int,
    val type: Int,
    val title: String?,
    val guideline: String?
) : BindingItem<AbstractStatusBinding>(R.layout.list_item_raltedex_guideline) {

    /** A minor line shows its icon greyed. */
    var isMinor: Boolean = false

    /** Picks the icon: the tick when enabled, the cross otherwise. */
    var isEnabled: Boolean = false

    var textSize: Float = 16f

    override fun bindItem(viewBinding: AbstractStatusBinding, position: Int) {
        viewBinding.setTitle(title)
        viewBinding.setSubtitle(guideline)
        viewBinding.setCompleted(!title.isNullOrEmpty())
        viewBinding.setFilled(!guideline.isNullOrEmpty())
        viewBinding.setVisible(isEnabled)
        viewBinding.primaryTextView.textSize = textSize
        viewBinding.secondaryTextView.textSize = textSize
        if (isMinor) {
            viewBinding.iconView.setColorFilter(ContextCompat.getColor(viewBinding.root.context, android.R.color.darker_gray))
        } else {
            viewBinding.iconView.clearColorFilter()
        }
    }

    companion object {
        /** The guidelines dialog's look: full-size, enabled lines. */
        fun prepare(item: GuidelineItem) {
            item.isMinor = false
            item.isEnabled = true
            item.textSize = 16f
        }
    }
}
