package com.calvavo.onboarding

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.calvavo.MainActivity
import com.calvavo.R
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Waits, as a user would, for the screen the app shows next; the state store and calls run off the main thread. */
fun MainActivity.awaitDestination(destinationId: Int, millis: Long = 10000): Fragment {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val deadline = System.currentTimeMillis() + millis
    while (host.navController.currentDestination?.id != destinationId && System.currentTimeMillis() < deadline) {
        idle()
    }
    assertEquals(resources.getResourceEntryName(destinationId),
        host.navController.currentDestination?.id?.let { resources.getResourceEntryName(it) })
    idle()
    return host.childFragmentManager.primaryNavigationFragment!!
}

fun idle() {
    shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    Thread.sleep(50)
}

/** Waits until [condition] holds, idling the main looper in between. */
fun awaitThat(millis: Long = 10000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!condition() && System.currentTimeMillis() < deadline) idle()
}

/** The remote config the app starts with: its resource defaults, with [overrides] on top. */
fun remoteConfigDefaults(overrides: Map<String, Any>) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    val defaults = HashMap<String, Any>(DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults))
    defaults.putAll(overrides)
    // A config manager made earlier stores the resource defaults on a background executor, and they may land after
    // these: they are stored again until the overrides hold.
    val config = FirebaseRemoteConfig.getInstance()
    var task = config.setDefaultsAsync(defaults)
    fun held() = task.isComplete && overrides.all { (key, value) -> config.getString(key) == value.toString() }
    awaitThat(20000) {
        if (task.isComplete && !held()) task = config.setDefaultsAsync(defaults)
        held()
    }
    check(held()) { "remote config did not store the test's values in 20 s" }
}

fun Fragment.findNavControllerId(): Int? = androidx.navigation.fragment.NavHostFragment.findNavController(this).currentDestination?.id

fun app.profile.model.AuthRepository.getUserIdBlocking(): String? = kotlinx.coroutines.runBlocking { getUserId() }

/** Whether some view on screen (dialogs and snackbars included) shows [text]. */
fun MainActivity.shownText(text: String): Boolean {
    fun find(view: android.view.View): Boolean = when (view) {
        is android.widget.TextView -> view.isShown && view.text.toString().contains(text)
        is android.view.ViewGroup -> (0 until view.childCount).any { find(view.getChildAt(it)) }
        else -> false
    }
    return find(window.decorView) ||
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let(::find) == true
}
