package com.calvavo

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calvavo.home.HomeFragment
import com.calvavo.onboarding.OnboardingDisclaimerFragment
import com.calvavo.onboarding.OnboardingIntroFragment
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.onboarding.idle
import com.calvavo.onboarding.remoteConfigDefaults
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A new user's way in on a 360 x 740 dp phone, by touch only: each control touched is on screen and answers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    /** Touches the middle of [view] as a finger would, through its window; the view must be shown whole on screen. */
    private fun tap(view: View) {
        assertOnScreen(view, try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.toString() })
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** [view] lies whole on the screen with a size, above [bar] when one is given. */
    private fun assertOnScreen(view: View, name: String, bar: View? = null) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val barTop = bar?.let { IntArray(2).also { b -> it.getLocationInWindow(b) }[1] } ?: view.rootView.height
        assertTrue("$name is 0 px (${view.width}x${view.height})", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$name is off the screen or under the bar at ${at.toList()}", at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= view.rootView.width && at[1] + view.height <= barTop)
    }

    @Test
    fun aNewUserGoesInAndThroughTheTabsByTouch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-walk-1")
        remoteConfigDefaults(mapOf("onboarding__is_phone_number_login_enabled" to false))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val intro = activity.awaitDestination(R.id.onboardingIntroFragment) as OnboardingIntroFragment
        tap(intro.binding!!.messageView)

        val disclaimer = activity.awaitDestination(R.id.onboardingDisclaimerFragment) as OnboardingDisclaimerFragment
        tap(disclaimer.binding!!.layoutContainer)
        assertTrue(disclaimer.binding!!.acceptCheckBox.isChecked)
        tap(disclaimer.binding!!.continueButton)

        // Home opens the chat request once for a new user; its button closes it.
        val home = activity.awaitDestination(R.id.navigation_dashboard) as HomeFragment
        val requests = { home.childFragmentManager.findFragmentById(R.id.chat_request_container) }
        awaitThat { requests()?.view?.isShown == true }
        val nav = home.binding!!.bottomNav
        assertOnScreen(requests()!!.requireView(), "the chat request", nav)
        tap(home.binding!!.chatRequestFab)
        awaitThat { requests() == null }
        assertTrue("the chat request button did not close it", requests() == null)

        val tabs = { home.childFragmentManager.findFragmentById(R.id.home_container) }
        for (tab in listOf(R.id.menu_bottom_nav_chats, R.id.menu_bottom_nav_inspire, R.id.menu_bottom_nav_corners,
            R.id.menu_bottom_nav_profile)) {
            val before = tabs()
            tap(nav.findViewById(tab))
            awaitThat { tabs() !== before && tabs()?.view?.isShown == true }
            assertTrue(nav.selectedItemId == tab)
            assertOnScreen(tabs()!!.requireView(), activity.resources.getResourceEntryName(tab), nav)
        }
        tap(tabs()!!.requireView().findViewById(R.id.iv_setting))
        activity.awaitDestination(R.id.settingsFragment)
    }
}
