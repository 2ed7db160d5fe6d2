/*
 * Binds each new view state to the nav tabs binding. If the user has a display picture, it loads
 * it as a circle-cropped bitmap into BottomNavIconLoader.
 */
package app.home

import android.content.Context
import app.binding.NavTabsBindingBase
import com.bumptech.glide.Glide
import com.calvavo.home.HomeFragment

class ProfileImageLoader(
    private val binding: NavTabsBindingBase,
    private val fragment: HomeFragment
) : (HomeViewState) -> Unit {
    override fun invoke(p1: HomeViewState) {
        binding.navState = p1
        p1.user?.profile?.displayPic?.let {
            // A fragment without a context skips only the image load, because the binding was
            // already updated above.
            val context: Context = fragment.context ?: return
            Glide.with(context)
                .asBitmap()
                .load(it)
                .circleCrop()
                .into(BottomNavIconLoader(binding, fragment))
        }
    }
}
