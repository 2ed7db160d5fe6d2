package com.calvavo.raltedex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.beldetro.pro.core.BeldeTro
import com.calvavo.datastore.user.SetupBeldaZaUserService
import app.mapping.UserMapping
import app.network.Result
import app.raltedex.RalteDexGuidelinesDialog
import app.network2.NetworkModule
import app.network3.executeApiCall
import app.remoteconfig.RemoteConfigModule
import com.calvavo.datastore.models.CreateOrLoginUserRequest
import com.calvavo.datastore.notification.JMFirebaseMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.databinding.DataBindingUtil
import app.databinding3.FormBinding
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration

/**
 * Opens the chat screen the way a conversation row does: MainActivity, then the nav graph's deep link
 * jm://ralteDex?conversation_id=<id>, on a device where [ChatFixture.Account] signed in earlier.
 */
object ChatScreen {
    /** The activity [open] started last, to recreate it as the system does. */
    private lateinit var controller: ActivityController<MainActivity>

    fun open(backend: BackendStandIn, chatId: String, user: ChatFixture.Account): RalteDexFragment {
        System.setProperty(BackendStandIn.URL_PROPERTY, backend.baseUrl())
        signedIn(user)
        remoteConfigLoaded()
        // as a tap on the chat's notification opens it
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("jm://ralteDex?conversation_id=$chatId"))
        controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idle()
        startChatLogin(user)
        return host.childFragmentManager.fragments.filterIsInstance<RalteDexFragment>().single()
    }

    /** Recreates the activity [open] made last, as the system does on a rotation, and returns its chat screen. */
    fun recreate(): RalteDexFragment {
        val activity = controller.recreate().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<RalteDexFragment>().single()
    }

    /** Closes the guidelines a chat's first visits show, as a user does: continue, once it can be tapped. */
    fun guidelinesRead(screen: RalteDexFragment) {
        check(until { screen.childFragmentManager.findFragmentByTag("raltedexGuidelinesDialog") != null })
        val guidelines = screen.childFragmentManager.findFragmentByTag("raltedexGuidelinesDialog") as RalteDexGuidelinesDialog
        check(until { guidelines.binding.continueButton.isEnabled })
        guidelines.binding.continueButton.performClick()
        idle()
    }

    /**
     * The screen reads its remote config when its view is made (RalteDexFragment: the inactivity poll's delay), and
     * Firebase stores the defaults on a background executor after it starts: a device has them by the time a chat
     * opens. Read before they are in, the delay is 0 and the poll floods the main thread (a run that never ends).
     * Defaults a test has set already stay: the resource defaults are stored only when there are none.
     */
    fun remoteConfigLoaded() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        fun delay() = FirebaseRemoteConfig.getInstance().getLong("chat__message_inactivity_update_delay_ms")
        if (delay() == 0L) RemoteConfigModule.remoteConfigManager(context)
        check(until(20000) { delay() != 0L }) { "remote config defaults" }
    }

    /** Runs the service the app starts to log its user in to the chat server, as Android would, until the user is logged in. */
    fun startChatLogin(user: ChatFixture.Account) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the app starts it when it comes on screen (GlobalUserStatesListener); under Robolectric that start is not seen
        until(3000) { shadowOf(app).peekNextStartedService()?.component?.className == SetupBeldaZaUserService::class.java.name }
        Robolectric.buildService(SetupBeldaZaUserService::class.java).create().startCommand(0, 1)
        check(until { BeldeTro.getLoggedInUser()?.uid == user.id })
    }

    /**
     * Signs [account] in as the app does (UserDataSource.createOrLogin): the backend's user for the
     * device, mapped and stored by the app's one UserProvider.
     */
    fun signedIn(account: ChatFixture.Account) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = NetworkModule.apiService(NetworkModule.retrofit(context, NetworkModule.okHttpClient()))
        val server = runBlocking { executeApiCall { api.createOrLoginUser(CreateOrLoginUserRequest(account.user["device_id"] as String)) } }
        val provider = Robolectric.setupService(JMFirebaseMessagingService::class.java).userProvider
        GlobalScope.launch(Dispatchers.Main) { provider.storeUser(UserMapping.toUser((server as Result.Success).data)) }
        check(until { provider.id == account.id })
    }

    /** Logs the app's user out of the chat server (the chat SDK keeps its user for the process otherwise). */
    fun chatLogout() {
        var done = false
        BeldeTro.logout(object : BeldeTro.CallbackListener<String>() {
            override fun onSuccess(result: String?) { done = true }
            override fun onError(error: com.beldetro.pro.exceptions.BeldeTroException) { done = true }
        })
        until { done }
    }

    /** Picks [item] in the chat screen's menu, gives the reason its dialog asks for and confirms. */
    fun menu(screen: RalteDexFragment, item: Int, reason: String) {
        screen.chatBinding.chatAppBar.menu.performIdentifierAction(item, 0)
        idle()
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val dialog = DataBindingUtil.getBinding<FormBinding>(content)!!
        dialog.inputField.setText(reason)
        dialog.btnNegative.performClick()
    }

    /** The advisor's app: a plain XMPP client of the chat server on [port], to connect and log in. */
    fun xmppClient(port: Int) = XMPPTCPConnection(
        XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost").setHost("localhost").setPort(port)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
    )

    /** Lets the main looper and the state store (which reduces off the main thread) settle. */
    fun idle(millis: Long = 300) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Waits (up to [millis]) until [check] holds. */
    fun until(millis: Long = 10000, check: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!check() && System.currentTimeMillis() < deadline) idle(100)
        return check()
    }

    /** The chat server and the backend stand-in, started before the app: its REST and GraphQL clients take the backend's address when built. */
    class Servers : org.junit.rules.ExternalResource() {
        val chat = ChatServer()
        val backend = BackendStandIn()

        override fun before() {
            chat.start()
            backend.start(0)
            System.setProperty(BackendStandIn.URL_PROPERTY, backend.baseUrl())
        }

        override fun after() {
            backend.stop()
            chat.stop()
        }
    }

    /** Debian's prosody on loopback (stubs/prosody); the backend stand-in makes its users' accounts there. */
    class ChatServer : org.junit.rules.ExternalResource() {
        private val home: File = Files.createTempDirectory("prosody").toFile()
        val port = ServerSocket(0).use { it.localPort }

        fun start(): ChatServer {
            run("bash", "stubs/prosody/start.sh", home.path, port.toString())
            System.setProperty("calvavo.chat.register", "$home/prosodyctl register {user} {domain} {password}")
            System.setProperty("calvavo.chat.port", port.toString())
            return this
        }

        override fun before() { start() }

        override fun after() = stop()

        fun stop() {
            System.clearProperty("calvavo.chat.register")
            run("bash", "stubs/prosody/stop.sh", home.path)
        }

        private fun run(vararg command: String) {
            check(ProcessBuilder(*command).inheritIO().start().waitFor() == 0) { command.joinToString(" ") }
        }
    }
}
