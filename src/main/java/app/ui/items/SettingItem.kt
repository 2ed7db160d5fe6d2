/*
 * Settings row with a title, a description, optional social icons and a toggle switch, where every
 * tap goes to onClick with a string key. The row and the switch send title, while each social icon
 * sends its view tag as text, so the receiver tells them apart by value. showIcons is also mapped
 * through toVisibilityMode.
 */
package app.ui.items

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding4.SocialSettingsBinding
import app.list.DiffItem
import app.settings.toVisibilityMode
import app.view.BindingItem
import com.calvavo.R

class SettingItem(
    val title: String,
    val description: String,
    val showIcons: Int,
    val icon: Drawable? = null,
    @JvmField val onClick: (String) -> Unit
) : BindingItem<ViewDataBinding>(R.layout.list_item_setting) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Rows match by title when diffing, so two rows with the same title count as one item.
     */
    override fun isSameAs(other: DiffItem) = (other as? SettingItem)?.title == title

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as SocialSettingsBinding).let { socialBinding ->
            // mode 2 draws the row without background and foreground
            if (showIcons == 2) {
                socialBinding.rootLayout.background = null
                // View.foreground exists only from API 23, which is why the version check is
                // needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    socialBinding.rootLayout.foreground = null
                }
            } else {
                // With no icon drawable, the layout's own background is kept.
                icon?.let {
                    socialBinding.rootLayout.background = it
                }
            }
            socialBinding.setTitle(title)
            socialBinding.description = description
            socialBinding.setVisibilityMode(showIcons.toVisibilityMode())
            socialBinding.rootLayout.setOnClickListener {
                onClick(title)
            }
            socialBinding.instagramIcon.setOnClickListener {
                // A null tag becomes the text "null", because toString is called on the nullable
                // tag.
                onClick((it as? View)?.tag.toString())
            }
            socialBinding.linkedinIcon.setOnClickListener {
                onClick((it as? View)?.tag.toString())
            }
            socialBinding.twitterIcon.setOnClickListener {
                onClick((it as? View)?.tag.toString())
            }
            socialBinding.toggleSwitch.setOnClickListener {
                onClick(title)
            }
        }
    }
}
