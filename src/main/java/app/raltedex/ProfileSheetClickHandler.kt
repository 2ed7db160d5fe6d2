/*
 * Turns a profile lookup outcome into a profile bottom sheet. On success it logs a screen view,
 * hides the keyboard, maps the profile to a BaseUser with stats and match details, and shows
 * SheetFragment; any other outcome is ignored.
 */
package app.raltedex

import app.binding2.ChatScreenBinding
import app.result2.Outcome
import app.result2.Success
import app.ui.base.SheetFragment
import app.user.BaseUser
import app.view.hideKeyboard
import com.calvavo.jumpingmindsdata.user.UserDisplayableProfile
import com.calvavo.raltedex.RalteDexFragment

class ProfileSheetClickHandler(private val ralteDexFragment: RalteDexFragment, private val binding: ChatScreenBinding) :
    (Outcome<*>) -> Unit {
    override fun invoke(outcome: Outcome<*>) {
        if (outcome is Success<*>) {
            // The cast expects the success value to be a UserDisplayableProfile; any other value
            // throws ClassCastException.
            val userDisplayableProfile = outcome.value as UserDisplayableProfile
            ralteDexFragment.analyticsLogger.analytics.logScreenViewEvent("app.home.chats.raltedex.profile")
            ralteDexFragment.context?.hideKeyboard(binding.messageView)
            val user = BaseUser(
                id = userDisplayableProfile.profileId, username = userDisplayableProfile.userName,
                displayPic = userDisplayableProfile.displayPic, createdAt = userDisplayableProfile.createdAt
            )
            val spread = userDisplayableProfile.smilesSpread
            val totalChats = userDisplayableProfile.totalChats
            // With no match, score is null, so the sheet shows no match percentage.
            val score = userDisplayableProfile.match?.score?.toString()
            val desc = userDisplayableProfile.match?.desc
            SheetFragment(
                user, spread, totalChats, score,
                if ((desc?.size ?: 0) >= 1) desc?.get(0) else null,
                if ((desc?.size ?: 0) >= 2) desc?.get(1) else null
            ).show(ralteDexFragment.childFragmentManager, "profileBottomSheet")
        }
    }
}
