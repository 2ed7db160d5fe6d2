package com.calvavo.raltedex

import android.net.Uri
import android.os.Looper
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens the chat screen the way a conversation row does: MainActivity, then the nav graph's deep link
 * jm://ralteDex?conversation_id=<id>. The app's stored user is [ChatFixture.peer] (or the advisor).
 */
object ChatScreen {
    fun open(backend: BackendStandIn, chatId: String): RalteDexFragment {
        System.setProperty(BackendStandIn.URL_PROPERTY, backend.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("jm://ralteDex?conversation_id=$chatId")).build())
        idle()
        return host.childFragmentManager.fragments.filterIsInstance<RalteDexFragment>().single()
    }

    /** Lets the main looper and the state store (which reduces off the main thread) settle. */
    fun idle(millis: Long = 300) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Waits (up to 5 s) until [check] holds. */
    fun until(check: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < deadline) idle(100)
        return check()
    }
}
