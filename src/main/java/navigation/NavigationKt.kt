package navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.navigation.destinations.DestinationChangedListener
import app.view.navigateWithId

/**
 * [app.view.navigateWithId] in the form the screens call it: pops up to [fragmentViewId] (inclusive).
 */
fun navigateWithId(fragment: Fragment, destination: DestinationChangedListener, @IdRes fragmentViewId: Int) =
    fragment.navigateWithId(destination, fragmentViewId)
