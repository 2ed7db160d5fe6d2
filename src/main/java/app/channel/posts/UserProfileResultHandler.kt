/*
 * On a successful profile fetch, logs a profile screen view and builds a BaseUser from the
 * response. It opens that user in a SheetFragment with the smiles and chat counts, then sets
 * ResetStateAction on the view model. Outcomes other than Success are ignored.
 */
package app.channel.posts

import analytics.inspire.trackScreen
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.user.InspireUserProfile
import app.result2.Outcome
import app.result2.Success
import app.ui.base.SheetFragment
import app.user.BaseUser

class UserProfileResultHandler(
    private val fragment: InspireFragment
) : (Outcome<*>) -> Unit {

    override fun invoke(outcome: Outcome<*>) {
        when (outcome) {
            is Success -> {
                // The cast requires a Success here to carry an InspireUserProfile; any other value
                // throws ClassCastException.
                val userProfileResponse = outcome.value as InspireUserProfile
                fragment.inspireAnalyticsLogger
                    .analytics.trackScreen("app.home.inspire.profile")
                // The sheet is added to the fragment's child fragment manager under this tag, so
                // it is tied to this fragment.
                SheetFragment(
                    baseUser = BaseUser(
                        id = userProfileResponse.profileId,
                        username = userProfileResponse.userName,
                        displayPic = userProfileResponse.displayPic,
                        createdAt = userProfileResponse.createdAt
                    ),
                    smilesSpread = userProfileResponse.smilesSpread,
                    chatsCount = userProfileResponse.totalChats
                ).show(fragment.childFragmentManager, "authorProfileBottomSheet")

                // Runs after show is called, so the sheet is already requested before the state
                // changes.
                fragment.viewModel.setState(ResetStateAction)
            }
            else -> Unit
        }
    }
}
