package webpage

import androidx.annotation.LayoutRes
import app.navigation.Screen
import splashscreen.BaseScreenFragment

/**
 * A bound screen that shows a web page: as [BaseScreenFragment], and its [navigator] reports the screen
 * the page is shown as.
 */
abstract class BaseWebFragment(@LayoutRes layoutRes: Int) : BaseScreenFragment(layoutRes) {

    val navigator = Navigator()

    inner class Navigator {
        fun navigate(screen: Screen) = appScreenHandler.onScreenStart(screen)
    }
}
