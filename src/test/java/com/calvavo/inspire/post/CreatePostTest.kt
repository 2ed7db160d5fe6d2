package com.calvavo.inspire.post

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.ChannelItemBaseBinding
import app.inspire.getInspirePosts
import app.inspire.loginInspireUser
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import inspire.post.detail.channelContainer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MediaStoreStandIn
import java.util.concurrent.TimeUnit

/**
 * From the inspire tab's create button, the user picks a channel, writes the post, adds a photo
 * from the gallery through the image picker (it is uploaded) and presses Post: the screen closes and
 * the backend holds the post in that channel with the text and the uploaded photo.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    companion object {
        private val backend = BackendStandIn()

        // Started before the app: its network clients take the backend's address when they are made.
        @JvmStatic
        @BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            backend.stop()
        }
    }

    /** Lets the main looper run until [done] holds, at most 600 turns (the looper's clock can run ahead of real time). */
    private fun await(done: () -> Boolean) {
        repeat(600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        check(done()) { "not there after 600 turns" }
    }

    /** Signs [deviceId] in, opens the inspire tab and presses its create button: the create-post screen. */
    private fun openCreatePost(deviceId: String): InspirePostFragment {
        signIn(deviceId)
        val home = openHome(returning = true)
        home.binding!!.bottomNav.selectedItemId = R.id.menu_bottom_nav_inspire
        val feed = { home.childFragmentManager.findFragmentById(R.id.home_container) as? InspireFragment }
        await { feed()?.binding != null }
        feed()!!.binding!!.closeButton.performClick()
        val host = home.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await { host.childFragmentManager.primaryNavigationFragment is InspirePostFragment }
        return host.childFragmentManager.primaryNavigationFragment as InspirePostFragment
    }

    /** The add-image button: the picker opens the gallery, where the user picks [photo]; the picker answers the screen. */
    private fun pickPhoto(screen: InspirePostFragment, photo: Uri) {
        val activity = screen.requireActivity()
        screen.binding.addImageButton.performClick()
        val toPicker = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker.intent).setup().get()
        val toGallery = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(toGallery.intent, Activity.RESULT_OK, Intent().setData(photo))
        shadowOf(activity).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun aPostWithChannelTextAndPickedPhotoIsCreatedFromTheFeed() {
        // A photo in the device's gallery.
        MediaStoreStandIn.install()
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val photo = Uri.parse(MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "sunrise", null))
        val photoBytes = context.contentResolver.openInputStream(photo)!!.use { it.readBytes() }

        val screen = openCreatePost("device-create-post")
        val host = screen.parentFragment as NavHostFragment
        // The channel: the second row of the screen's list.
        await { screen.binding.channelContainer.childCount > 1 }
        val channel = DataBindingUtil.getBinding<ChannelItemBaseBinding>(screen.binding.channelContainer.getChildAt(1))!!.channelName
        screen.binding.channelContainer.getChildAt(1).performClick()
        screen.binding.userInputET.setText("a quiet morning")
        pickPhoto(screen, photo)
        await { screen.viewModel.currentState().uploadImageInfoResource is Result.Success }

        screen.binding.postButton.performClick()
        await { host.childFragmentManager.primaryNavigationFragment !is InspirePostFragment }

        val post = runBlocking { loginInspireUser(context, "device-create-post-reader").dataSource.getInspirePosts(null).toList().last() }
            .data!!.second.single { it.type == WidgetType.WIDGET_POST }.widgetData as InspirePostWidgetData
        assertEquals("a quiet morning", post.body.content)
        assertEquals(listOf(channel), post.header!!.channel!!.map { it.name })
        val uploaded = OkHttpClient().newCall(Request.Builder().url(post.body.mediaList!!.single()).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(photoBytes, uploaded)
    }

    /**
     * The rules the Post button rests on: it shows only with a channel picked and more than three
     * letters written; a photo the backend refuses (an empty file) is told in a snackbar.
     */
    @Test
    fun postButtonWaitsForChannelAndTextAndARefusedUploadIsTold() {
        MediaStoreStandIn.install()
        val empty = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        context.contentResolver.openOutputStream(empty)!!.close()

        val screen = openCreatePost("device-create-post-rules")
        await { screen.binding.channelContainer.childCount > 0 }
        screen.binding.userInputET.setText("abcd")
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals("no channel yet", View.GONE, screen.binding.postButton.visibility)
        screen.binding.channelContainer.getChildAt(0).performClick()
        await { screen.binding.postButton.visibility == View.VISIBLE }
        screen.binding.userInputET.setText("abc")
        await { screen.binding.postButton.visibility == View.GONE }

        pickPhoto(screen, empty)
        val snackbar = { screen.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        await { snackbar() == context.getString(R.string.error_generic) }
        assertTrue(screen.viewModel.currentState().uploadImageInfoResource is Result.Failure)
    }
}
