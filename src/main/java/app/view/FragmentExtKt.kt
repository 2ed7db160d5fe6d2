@file:JvmName("FragmentExtKt")

package app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.navigation.destinations.DestinationChangedListener
import androidx.navigation.AnimBuilder
import androidx.navigation.navOptions
import app.navigation.destinations.NavAnimations.screenSlideAnim
import ui.logCrashlyticsMessage

/** Blocks touches on the activity's window when [fullscreen] is true and lets them through again otherwise. */
fun Fragment.setFullscreen(
        fullscreen: Boolean
) {
    // Without a view, the window flags are left untouched.
    if (view == null) return

    if (fullscreen) {
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touch input until it is cleared.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

/** Pops the back stack, hides the keyboard and lets touches through to the window again. */
fun Fragment.closeFragment() {
    // Unlike popBackStackSafely, nothing here catches a failed pop.
    androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    // Runs after the pop; hideKeyboardFor does nothing when the view is already null.
    hideKeyboardFor()
    setFullscreen(false)
}

fun Fragment.popBackStackSafely() {
    // Same pop as closeFragment, but the keyboard and window flags are left alone.
    try {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    } catch (e: IllegalStateException) {
        logCrashlyticsMessage("Error occurred while pop backstack. Prevented the crash: ${e.localizedMessage}")
        e.printStackTrace()
    }
}

/**
 * Navigate to the given destination, popping up to the given destination, making it inclusive.
 * Uses [animations] when given, else [screenSlideAnim].
 */
fun Fragment.navigateWithId(directions: DestinationChangedListener, @IdRes popUpToId: Int, animations: (AnimBuilder.() -> Unit)? = null) {
    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
    val navOptions = navOptions {
        // InclusiveSetter removes popUpToId itself from the back stack as well.
        popUpTo(popUpToId, InclusiveSetter)
        if (animations != null) anim(animations) else anim(screenSlideAnim)
    }
    directions.navigate(navController, navOptions)
}

/**
 * Has the same intent as [navigateWithId], but without popping up to a destination.
 */
fun Fragment.navigateWithAction(directions: DestinationChangedListener, animations: (AnimBuilder.() -> Unit)? = null) {
    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
    val navOptions = navOptions {
        if (animations != null) anim(animations) else anim(screenSlideAnim)
    }
    directions.navigate(navController, navOptions)
}

/**
 * Focuses [view] and shows the keyboard for it after a short delay.
 * @param view the view to focus
 */
fun Context.showKeyboard(view: View) {
    view.requestFocus()
    // Focus is requested first; the show call runs on the main thread 200 ms later.
    Handler(Looper.getMainLooper()).postDelayed({
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }, 200L)
}

/**
 * Hides the keyboard shown for the window of [view].
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hide the keyboard however it was shown.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * This hides keyboard for the fragment's view
 */
fun Fragment.hideKeyboardFor() {
    // Does nothing when either the view or the activity is null.
    view?.let { activity?.hideKeyboard(it) }
}

/** [navigateWithAction] in the form the screens call it. */
fun Fragment.navigateTo(route: DestinationChangedListener, animations: (AnimBuilder.() -> Unit)? = null) = navigateWithAction(route, animations)

/** [navigateWithAction] in the form the screens call it. */
fun Fragment.navigateToDestination(destination: DestinationChangedListener) = navigateWithAction(destination)

/** [navigateWithId] in the form the screens call it. */
fun Fragment.navigateToId(destination: DestinationChangedListener, @IdRes startDestinationId: Int) = navigateWithId(destination, startDestinationId)
