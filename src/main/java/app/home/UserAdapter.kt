/*
 * For a non-null user, sets a HomeDialogClickListener on the chat-disabled view, built from the
 * fragment, its remote config, its view model and the paid-month flag. A null user leaves the
 * listener unchanged.
 */
package app.home

import app.binding.NavTabsBindingBase
import com.calvavo.home.HomeFragment
import com.calvavo.jumpingmindsdata.user.User

class UserAdapter (private val fragment: HomeFragment,private val binding: NavTabsBindingBase):(User?, Boolean) -> Unit {
    override fun invoke(newUser: User?, isPaidMonth: Boolean) {
        // requireContext and requireActivity throw if the fragment is not attached.
        newUser?.apply {
            binding.chatDisabledView.setOnClickListener(
                HomeDialogClickListener(
                    fragment.homeRemoteConfig,
                    fragment.requireContext(),
                    isPaidMonth,
                    fragment.viewModel,
                    fragment,
                    fragment.requireActivity()
                )

            )
        }
    }

}
