/*
 * Acts as a (UserTheme?) -> Unit callback that loads the theme's image URL into the header's theme
 * image, showing a color placeholder meanwhile. requireContext throws if the fragment is detached.
 */
package dashboard

import com.bumptech.glide.Glide
import com.calvavo.R
import app.binding.DashboardHeaderBindingBase
import com.calvavo.home.dashboard.DashboardFragment
import app.profile.model.UserTheme

class ProfileImageLoader(
    private val fragment: DashboardFragment,
    private val viewModel: DashboardHeaderBindingBase,
) : (UserTheme?) -> Unit {
    override fun invoke(userTheme: UserTheme?) {
        Glide.with(fragment.requireContext())
            .load(userTheme?.imageUrl)
            .placeholder(R.color.textColorSecondary)
            .into(viewModel.themeImage)
    }
}
