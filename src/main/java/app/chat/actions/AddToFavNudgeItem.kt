/*
 * Binds a favourites nudge card. It loads two avatar URLs into image views with
 * R.drawable.ic_profile passed along, copies three strings into the binding's title, footer and
 * subtitle, and runs onAction when the icon view is clicked.
 */
package app.chat.actions

import androidx.databinding.ViewDataBinding
import app.databinding3.CardBinding
import app.view.BindingItem
import app.view.loadImage
import com.calvavo.R

class AddToFavNudgeItem(
    val mwarriorAvatarUrl: String,
    val userAvatarUrl: String,
    val nudgeTitle: String,
    val nudgeSubtitle: String,
    val nudgeBody: String,
    @JvmField val onAction: () -> Unit,
) : BindingItem<ViewDataBinding>(R.layout.layout_add_to_fav_nudge) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        // The cast throws ClassCastException if the inflated layout yields another binding class.
        binding as CardBinding
        binding.actionButton.loadImage(mwarriorAvatarUrl, R.drawable.ic_profile)
        binding.arrow.loadImage(userAvatarUrl, R.drawable.ic_profile)
        binding.title = nudgeTitle
        binding.footer = nudgeSubtitle
        binding.subtitle = nudgeBody
        binding.icon.setOnClickListener {
            onAction()
        }
    }

    companion object {
        const val TYPE = 0
    }
}
