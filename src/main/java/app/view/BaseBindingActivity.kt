package app.view

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.navigation.Screen
import app.navigation.ScreenHandler
import app.navigation.ScreenStopped
import androidx.navigation.NavController
import javax.inject.Inject

abstract class BaseBindingActivity<B : ViewDataBinding>(layoutRes: Int) : BaseBindingFragment<B>(layoutRes) {
    /**
     * Must be assigned before onStart; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var appScreenHandler: ScreenHandler

    abstract fun getScreen(): Screen

    /**
     * Navigates with [currentFragmentDestination] as the action id, but only when the current destination
     * of [navController] is [expectedDestinationId].
     *
     * @param navController the controller whose current destination is checked
     * @param expectedDestinationId destination where we expect our fragment to be
     * @param currentFragmentDestination action id to navigate with
     * @param bundle bundle passed along the action id
     */
    fun navigateIfCurrent(
            navController: NavController,
            expectedDestinationId: Int,
            currentFragmentDestination: Int,
            bundle: Bundle?
    ) {
        val currentDestination = navController.currentDestination
        // With no current destination, nothing is navigated.
        if (currentDestination != null) {
            // Once the controller has moved to another destination, the action is skipped, so a
            // repeated call does not fire it twice.
            if (expectedDestinationId == currentDestination.id) {
                navController.navigate(currentFragmentDestination, bundle)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        appScreenHandler.onScreenStart(getScreen())
    }

    override fun onStop() {
        super.onStop()
        val handler = appScreenHandler
        val screen = getScreen()
        // currentScreen is cleared before the stop event is posted; onScreenStart in onStart is
        // the counterpart.
        handler.currentScreen = null
        handler.events.post(ScreenStopped(screen))
    }

    companion object {
        const val DEFAULT_FLAGS2 = 0
    }
}
