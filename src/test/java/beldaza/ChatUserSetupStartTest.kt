package beldaza

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.datastore.user.SetupBeldaZaUserService
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import testing.HostStartup
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In the background: when the app comes on screen with a signed-in user, it starts the chat-user setup service. */
@RunWith(RobolectricTestRunner::class)
class ChatUserSetupStartTest {
    companion object {
        // Started before the app is created: its REST and GraphQL clients read the URL once, when built.
        private val backend = BackendStandIn()

        @JvmStatic @org.junit.BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic @org.junit.AfterClass
        fun stop() = backend.stop()
    }

    @After
    fun offScreen() = HostStartup.offScreen()

    @Test
    fun signedInUserOnScreenStartsTheSetupService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Android creates the manifest's providers with the process, Robolectric does not: the startup provider
        // is what lets ProcessLifecycleOwner, and so the app's AppLifecycleWatcher, see the app come on screen.
        HostStartup.runStartupProvider()
        signIn("setup-device")
        app.getSharedPreferences("calvavo_preferences", Context.MODE_PRIVATE).edit().putBoolean("user_onboarding__raltedex_popup", true).commit()

        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("jm://home"))).setup()
        waitFor { shadowOf(app).allStartedServices.any { it.component?.className == SetupBeldaZaUserService::class.java.name } }

        // The user leaves: the app goes off screen (the process lifecycle too, as for the tests after this one).
        screen.pause().stop()
        waitFor { ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED }
    }
}
