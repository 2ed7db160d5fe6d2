/*
 * Glide target that wraps a loaded bitmap in a BitmapDrawable using the fragment's resources and
 * sets it as the icon of the bottom navigation menu item at index 4.
 */
package app.home

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.binding.NavTabsBindingBase
import com.calvavo.home.HomeFragment

class BottomNavIconLoader(private val bottomNavBinding: NavTabsBindingBase, private val fragment: HomeFragment) :
    com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        // Index 4 is the fifth menu item, and nothing here checks how many items the menu has.
        bottomNavBinding.bottomNavigationView.menu.getItem(4).icon =
            BitmapDrawable(fragment.resources, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Nothing to release here.
    }
}
