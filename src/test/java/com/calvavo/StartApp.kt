package com.calvavo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import backend.BackendStandIn
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: starts the backend stand-in and the chat server (prosody) on this machine,
 * then the app under Robolectric as a launcher would (CalvaVoApplication, then MainActivity from a
 * MAIN/LAUNCHER intent), lets it run, and saves what the screen shows as target/screen.png.
 * Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val backend = BackendStandIn()
    private val chatHome = File("target/chat-server")

    @Before
    fun startServers() {
        backend.start(0)
        val port = ServerSocket(0).use { it.localPort }
        val started = ProcessBuilder("bash", "stubs/prosody/start.sh", chatHome.path, port.toString()).inheritIO().start()
        check(started.waitFor() == 0) { "the chat server did not start" }
        System.setProperty("calvavo.chat.port", port.toString())
    }

    @After
    fun stopServers() {
        ProcessBuilder("bash", "stubs/prosody/stop.sh", chatHome.path).inheritIO().start().waitFor()
        backend.stop()
    }

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper(System.getProperty("start.millis", "1500").toLong(), TimeUnit.MILLISECONDS)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png (${bitmap.width}x${bitmap.height})")
    }
}
