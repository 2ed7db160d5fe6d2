/*
 * Turns a pending navigation screen from the home view model into an action on HomeFragment: a
 * navigation to contact onboarding or payments, or a switch of the bottom navigation tab. The user
 * supplies the contact details and the cohort type those destinations need. Once a non-null screen
 * is handled, the pending screen is reset to null so it is not acted on again.
 */
package app.home

import app.navigation.Screen
import app.navigation.destinations.OnboardingContactDestination
import app.navigation.destinations.PaymentsDestination
import app.profile.model.Channel2
import app.profile.model.User2
import app.view.navigateWithAction
import com.calvavo.R
import com.calvavo.home.HomeFragment
import payment.SubscriptionFor

class HomeNavigationObserver(private val fragment: HomeFragment) :
        Function2<Screen?, User2?, Unit> {

    override fun invoke(screen: Screen?, user: User2?) {
        // A null screen does nothing, and the pending screen is not reset.
        if (screen != null) {
            when (screen) {
                Screen.OnboardingContact -> fragment.navigateWithAction(
                        OnboardingContactDestination(
                                phoneNumber = user?.userContact?.phoneNumber,
                                contactId = user?.userContact?.id,
                                inEditMode = true,
                                comeFromNudge = true))
                // binding!! throws if the fragment's view binding is null.
                Screen.RalteDex ->
                    fragment.binding!!.bottomNav.setSelectedItemId(R.id.menu_bottom_nav_chats)
                Screen.InspireHome ->
                    fragment.binding!!.bottomNav.setSelectedItemId(R.id
                            .menu_bottom_nav_inspire)
                Screen.Subscriptions -> {
                    // The cohort type picks the offer: CH3 gives FREE_CHATS, CH4 gives
                    // DAILY_FREE_CHATS, and any other channel gives FOR_ALL.
                    val subForOption = when(Channel2.fromValue(user?.cohortType)) {
                        Channel2.CH3 -> SubscriptionFor.FREE_CHATS
                        Channel2.CH4 -> SubscriptionFor.DAILY_FREE_CHATS
                        else -> SubscriptionFor.FOR_ALL
                    }

                    val destination = PaymentsDestination(
                            subForOption.value,
                            comeFromNudge = true)
                    fragment.navigateWithAction(destination)
                }
                Screen.Home ->
                    fragment.binding!!.bottomNav.setSelectedItemId(R.id.menu_bottom_nav_home)
                else -> {}
            }
            fragment.viewModel.updateStatus(
                null
            )
        }
    }

}
