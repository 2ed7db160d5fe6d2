/*
 * Runs a login through real services. A local prosody server is started once per class by the
 * stubs/prosody scripts, and a BackendStandIn serves the app's API. The user the backend creates
 * then logs in to chat through BeldaZaRepositoryImpl. The server port and a registration command
 * reach other code only through system properties, so they are set before the backend and
 * repository run. Repository calls run on an IO coroutine while this thread idles the main looper,
 * where the chat SDK answers.
 */
package beldaza

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.base.MutationInputAdapter
import app.network.Result
import app.network2.NetworkModule
import app.network3.executeApiCall
import app.profile.model.User
import app.profile.model.UserInfo
import app.profile.model.UserMantra
import app.profile.model.UserTags
import app.profile.model.UserTheme
import app.remoteconfig.RemoteConfigModule
import backend.BackendStandIn
import com.calvavo.datastore.models.CreateOrLoginUserRequest
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A user made by the backend stand-in (which makes the user's prosody account) logs in to the chat through
 * the app's chat repository, with the auth key the app gives the chat SDK.
 */
@RunWith(RobolectricTestRunner::class)
class BackendChatLoginTest {

    companion object {
        private lateinit var home: File
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startChatServer() {
            // A fresh temporary directory per class holds the server's data and the prosodyctl
            // script that the register command uses.
            home = Files.createTempDirectory("prosody").toFile()
            // Opening port 0 gets a free port number; the socket is closed at once so prosody can
            // bind that port.
            port = ServerSocket(0).use { it.localPort }
            run("bash", "stubs/prosody/start.sh", home.path, port.toString())
            // A command template pointing at this server's prosodyctl, with user, domain and
            // password placeholders to fill in. It is cleared again in stopChatServer.
            System.setProperty("calvavo.chat.register", "$home/prosodyctl register {user} {domain} {password}")
        }

        @AfterClass
        @JvmStatic
        fun stopChatServer() {
            // Cleared before the server stops so later classes in the same JVM do not see a dead
            // server's command.
            System.clearProperty("calvavo.chat.register")
            run("bash", "stubs/prosody/stop.sh", home.path)
        }

        /**
         * Output goes to the test's own console; a nonzero exit fails the test, with the full
         * command as the message.
         */
        private fun run(vararg command: String) {
            val process = ProcessBuilder(*command).inheritIO().start()
            assertEquals(command.joinToString(" "), 0, process.waitFor())
        }
    }

    /**
     * A new backend for each test instance, stopped after every test; the test itself starts it.
     */
    private val backend = BackendStandIn()

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun repository(userId: String): BeldaZaRepositoryImpl {
        // Set before the repository is built so the chat connection uses this class's prosody
        // port.
        System.setProperty("calvavo.chat.port", port.toString())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the Firebase component registrars that the merged manifest would declare
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf(
                    "com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.abt.component.AbtRegistrar",
                    // the chat login's push-token step logs its failure to Crashlytics
                    "com.google.firebase.crashlytics.CrashlyticsRegistrar",
                    "com.google.firebase.sessions.FirebaseSessionsRegistrar",
                    "com.google.firebase.datatransport.TransportRegistrar",
                ).forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // Only the id varies; every other profile accessor returns null.
        val user = object : UserInfo {
            override fun getId(): String = userId
            override fun getPhoneNumber(): String? = null
            override fun getUser(): User? = null
            override fun getTags(): UserTags? = null
            override fun getMantra(): UserMantra? = null
            override fun getBackgroundTheme(): UserTheme? = null
        }
        return BeldaZaRepositoryImpl(context, user, MutationInputAdapter, RemoteConfigModule.remoteConfigManager(context))
    }

    @Test
    fun aUserTheBackendMadeLogsInToTheChatServer() {
        backend.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A real OkHttp client and Retrofit API from NetworkModule send the create-or-login
        // request for a fixed device id to the backend.
        val client = NetworkModule.okHttpClient()
        val api = NetworkModule.apiService(NetworkModule.retrofit(context, client))
        val made = runBlocking { executeApiCall { api.createOrLoginUser(CreateOrLoginUserRequest("device-chat")) } }
        // The cast fails the test with a ClassCastException if the call did not return Success.
        val user = (made as Result.Success).data

        val repository = repository(user.userId)
        // The SDK is set up first, then setupUser logs in with the backend's id and username; the
        // login result goes into the failure message.
        assertTrue(awaitOnMain { repository.initialiseBeldaZa() } is Result.Success)
        val login = awaitOnMain { repository.setupUser(UserCredentials(user.userId, user.username)) }
        assertTrue("$login", login is Result.Success)
        assertTrue(repository.isLoggedIn)
        // Logs out at the end, again with the main looper turning.
        awaitOnMain { repository.logout() }
    }

    /** Runs the call off the main thread while the main looper, where the SDK answers, keeps turning. */
    private fun <T> awaitOnMain(call: suspend () -> T): T = await(GlobalScope.async(Dispatchers.IO) { call() })

    /**
     * Polls every 20 ms, idling the main looper each round, and fails after 15 seconds.
     * getCompleted rethrows the deferred's exception if it failed.
     */
    private fun <T> await(deferred: Deferred<T>): T {
        val end = System.currentTimeMillis() + 15000
        while (!deferred.isCompleted) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }
}
