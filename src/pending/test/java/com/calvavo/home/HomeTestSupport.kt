package com.calvavo.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.calvavo.MainActivity
import com.calvavo.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Opens the app as a jm:// link does and returns the home screen it lands on. */
fun openHome(link: String = "jm://home"): HomeFragment {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    waitFor { host.childFragmentManager.primaryNavigationFragment is HomeFragment }
    return host.childFragmentManager.primaryNavigationFragment as HomeFragment
}

/** The state stores reduce off the main thread: lets the main looper run until [done] holds. */
fun waitFor(millis: Long = 5000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    check(done()) { "the screen did not get there in $millis ms" }
}
