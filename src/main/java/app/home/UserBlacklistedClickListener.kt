/*
 * Click handler that records a CTA click with the blacklisted config's success CTA, the
 * dialog_user_blacklisted string and a destination name, then navigates to the inspire home
 * screen.
 */
package app.home

import android.view.View
import app.navigation.Screen
import app.view.BaseFragment
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.UserBlacklistedStr
import com.calvavo.home.HomeViewModel

class UserBlacklistedClickListener(
    private val viewModel: HomeViewModel,
    private val blacklistedStr: UserBlacklistedStr,
    private val bindingFragment: BaseFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Tracking happens before navigation, and the destination string is typed by hand rather
        // than taken from Screen.InspireHome, so the two only match while both are kept in step.
        viewModel.trackCtaClick(
            ctaCategory = blacklistedStr.successCta,
            dialogContext = bindingFragment.getString(R.string.dialog_user_blacklisted),
            destination = "app.home.inspire.home"
        )
        viewModel.navigateTo(Screen.InspireHome)
    }
}
