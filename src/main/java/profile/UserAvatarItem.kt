/*
 * List item for one user avatar: bind loads the image URL into the avatar view, or clears the view
 * when the URL is null or blank. A tap on the container reports the tapped view and the avatar.
 */
package profile

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.AvatarBindingBase
import app.list.DiffItem
import app.profile.model.UserAvatar
import app.view.BindingItem
import app.view.clearImage
import app.view.loadImage
import com.calvavo.R

class UserAvatarItem(
    @JvmField val userAvatar: UserAvatar,
    @JvmField val onClick: (View, UserAvatar) -> Unit
) : BindingItem<ViewDataBinding>(R.layout.list_item_user_avatar) {
    /**
     * Any two UserAvatarItems count as the same item when diffing, whatever avatar they hold.
     */
    override fun isSameAs(other: DiffItem) : Boolean {
        return other is UserAvatarItem
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as AvatarBindingBase).apply {
            userAvatar.imageUrl.takeIf { it.isNullOrBlank().not() }
                ?.let { avatar.loadImage(it) }
                ?: avatar.clearImage()
            container.setOnClickListener { onClick(it, userAvatar) }
        }
    }
}
