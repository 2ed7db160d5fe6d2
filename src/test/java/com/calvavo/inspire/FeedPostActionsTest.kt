package com.calvavo.inspire

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.channel.posts.postContent
import app.channel.posts.footerLayout
import app.channel.posts.postStatusContainer
import app.channel.posts.reactionButton
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import app.databinding.PostItemBaseBinding
import app.databinding3.FormBinding
import app.databinding3.SuccessDialogBaseBinding
import app.inspire.fetchCreatePostChannels
import app.inspire.getInspirePosts
import app.inspire.loginInspireUser
import app.ui.base.SheetFragment
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import inspire.InspirePostData
import inspire.post.detail.InspirePostInfoBottomSheet
import inspire.post.detail.closeButton
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The feed's per-post actions from a post row as the user taps them: the author's name opens
 * their profile sheet; the reaction popup reacts; the row menu reports another's post and blocks its
 * author (each leaves the feed); in the "you" tab the user's own post shows its status strip, whose
 * tap explains the status, and its menu deletes it. No dialog on the way shows a format placeholder.
 */
@RunWith(RobolectricTestRunner::class)
class FeedPostActionsTest {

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

    private fun RecyclerView.posts(): List<PostItemBaseBinding> =
        (0 until childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) as? PostItemBaseBinding }

    /**
     * Lets the main looper run (100 ms of its clock a turn, 20 ms real) until [done] holds, at most 600
     * turns: counted in turns, as the looper's clock can jump ahead of real time.
     */
    private fun await(done: () -> Boolean) {
        repeat(600) {
            if (done()) return
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        check(done()) { "not there after 600 turns" }
    }

    /** [await]s a value that [get] gives (a row the list shows once it is laid out). */
    private fun <T : Any> awaitValue(get: () -> T?): T {
        var value: T? = null
        await { get()?.also { value = it } != null }
        return value!!
    }

    /** Picks [title] in the popup menu that is showing (its list is the last window added). */
    private fun choose(title: String) {
        // The menu the last click opened is shown on the looper's next turns.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun list(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        val menu = windows.reversed().firstNotNullOf { list(it) }
        val position = (0 until menu.adapter.count).singleOrNull { menu.adapter.getItem(it).toString() == title }
            ?: error("no $title in " + (0 until menu.adapter.count).map { menu.adapter.getItem(it) } + " windows " + windows)
        menu.performItemClick(null, position, menu.adapter.getItemId(position))
    }

    /** The row of reaction icons of the reactions popup that is showing. */
    private fun popupReactions(): ViewGroup {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun row(view: View): ViewGroup? = (view as? android.widget.LinearLayout)?.takeIf { it.childCount > 0 && (0 until it.childCount).all { i -> it.getChildAt(i) is android.widget.ImageView } }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it)) } }
        return row(windows.last())!!
    }

    /** The success dialog that is showing after an action, if any. */
    private fun successDialog(): SuccessDialogBaseBinding? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it is app.fragments.SuccessDialog } ?: return null
        return DataBindingUtil.getBinding(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    /** Fails when a text of the dialog that is showing still holds a format placeholder ("%1$s"). */
    private fun assertNoPlaceholder() {
        // The dialog's binding sets its texts on the looper's next turns.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is android.widget.TextView -> listOf(view.text.toString(), view.hint?.toString().orEmpty())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView).filter { it.isNotEmpty() }
        assertTrue("texts $shown", shown.isNotEmpty() && shown.none { Regex("%(\\d+\\$)?[sd]").containsMatchIn(it) })
    }

    /** Types [text] in the dialog that is showing and presses its action button. */
    private fun answerDialog(text: String) {
        assertNoPlaceholder()
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val dialog = DataBindingUtil.getBinding<FormBinding>(content)!!
        dialog.inputField.setText(text)
        dialog.btnNegative.performClick()
    }

    @Test
    fun authorSheetReportBlockAndDeleteFromThePostRow() {
        val reader = "device-actions-reader"
        runBlocking {
            val author = loginInspireUser(context, "device-actions-author")
            val channel = author.dataSource.fetchCreatePostChannels().toList().last().data!!.first()
            author.dataSource.postInspireData(InspirePostData("author", "sunrise", arrayOf(channel.id!!)))
            author.dataSource.postInspireData(InspirePostData("author", "sunset", arrayOf(channel.id!!)))
            loginInspireUser(context, reader).dataSource.postInspireData(InspirePostData("reader", "my old post", arrayOf(channel.id!!)))
        }
        signIn(reader)
        val home = openHome(returning = true)
        home.binding!!.bottomNav.selectedItemId = R.id.menu_bottom_nav_inspire
        val feed = { home.childFragmentManager.findFragmentById(R.id.home_container) as InspireFragment }
        await { (home.childFragmentManager.findFragmentById(R.id.home_container) as? InspireFragment)?.binding != null }
        val list = feed().binding!!.recyclerView
        // Scrolls the feed (the posts are below the stories row) until the post with [text] shows.
        val row = { text: String ->
            (1 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
                list.posts().firstOrNull { it.postContent.text.toString() == text }
            }
        }
        await { row("sunrise") != null }

        // The author's name: their profile sheet.
        awaitValue { row("sunrise") }.timeText.performClick()
        await { feed().childFragmentManager.findFragmentByTag("authorProfileBottomSheet") is SheetFragment }
        (feed().childFragmentManager.findFragmentByTag("authorProfileBottomSheet") as SheetFragment).dismiss()

        // A reaction: pressing the reaction button opens the popup, and its first reaction (the clap icon,
        // the app's icon for "celebrate") is counted as that kind.
        val press = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        awaitValue { row("sunrise") }.footerLayout.reactionButton.dispatchTouchEvent(press)
        popupReactions().getChildAt(0).performClick()
        await {
            val post = feed().viewModel.currentState().filteredPostsByChannel["all"]!!.single { it.widgetData?.body?.content == "sunrise" }
            (post.widgetData as InspirePostWidgetData).footer!!.actions!!.singleOrNull { it.isSelected }?.let { it.name == "celebrate" && it.count == 1 } == true
        }

        // Report: the reason typed, the success dialog's button reloads the feed without the reported post.
        awaitValue { row("sunrise") }.likeIcon.performClick()
        choose(context.getString(R.string.inspire_action_report_post))
        answerDialog("not kind")
        await { successDialog() != null }
        assertNoPlaceholder()
        awaitValue { successDialog() }.actionButton.performClick()
        await { row("sunrise") == null && row("sunset") != null }

        // Block: after the success dialog's button the feed reloads without the author's posts.
        awaitValue { row("sunset") }.likeIcon.performClick()
        choose(context.getString(R.string.common_action_block_user))
        answerDialog("spam")
        await { successDialog() != null }
        assertNoPlaceholder()
        awaitValue { successDialog() }.actionButton.performClick()
        await { row("sunset") == null }

        // The "you" tab: the user's own post, whose menu deletes it.
        list.scrollToPosition(0)
        val you = feed().items.indexOfFirst { (it as stories.StoryItem).entry?.id == "you" }
        // The stories row is swiped along to the "you" story.
        val youStory = { (list.getChildAt(0) as? RecyclerView)?.also { it.scrollToPosition(you) }?.findViewHolderForAdapterPosition(you)?.itemView }
        await { youStory() != null }
        awaitValue { youStory() }.performClick()
        // The "all" tab's rows stay until the "you" tab's (their menu deletes: showTopStrip) replace them.
        val youRows = { (0 until feed().headerAdapter.itemCount).any { (feed().headerAdapter.getItem(it) as? app.channel.posts.InspirePostItem)?.showTopStrip == true } }
        await { row("my old post") != null && feed().viewModel.currentState().selectedChannelId == "you" && youRows() }

        // Its status strip names the post's status; a tap opens the sheet that explains that status.
        val own = awaitValue { row("my old post") }
        assertEquals(View.VISIBLE, own.postStatusContainer.visibility)
        assertEquals("Your post is approved and published", own.commentCount.text.toString())
        own.imageView.performClick()
        val sheet = { feed().childFragmentManager.findFragmentByTag("inspirePostBottomSheet") as? InspirePostInfoBottomSheet }
        await { sheet()?.view != null }
        val published = sheet()!!.inspireConfig.remoteConfig.getString("inspire_post_bottom_sheet_published_title")
        await { published.isNotEmpty() && sheet()!!.binding.titleView.text.toString() == published }
        sheet()!!.binding.closeButton.performClick()
        await { sheet() == null }

        awaitValue { row("my old post") }.likeIcon.performClick()
        choose(context.getString(R.string.inspire_action_delete_post))
        answerDialog("")
        await { successDialog()?.txtDescriptionText?.toString() == context.getString(R.string.delete_post_success_message) }
        assertNoPlaceholder()

        val left = runBlocking { loginInspireUser(context, reader).dataSource.getInspirePosts(null).toList().last() }
        assertTrue(left.data!!.second.none { it.type == WidgetType.WIDGET_POST && it.widgetData?.body?.content in setOf("my old post", "sunrise", "sunset") })
    }

    /** A post longer than the row's 220 characters shows its first 210, trimmed, and the Read More label. */
    @Test
    fun aLongPostIsCutWithReadMoreInItsRow() {
        val text = "rain ".repeat(60).trim()
        runBlocking {
            val author = loginInspireUser(context, "device-long-author")
            val channel = author.dataSource.fetchCreatePostChannels().toList().last().data!!.first()
            author.dataSource.postInspireData(InspirePostData("author", text, arrayOf(channel.id!!)))
        }
        signIn("device-long-reader")
        val home = openHome(returning = true)
        home.binding!!.bottomNav.selectedItemId = R.id.menu_bottom_nav_inspire
        val list = awaitValue { (home.childFragmentManager.findFragmentById(R.id.home_container) as? InspireFragment)?.binding?.recyclerView }
        val row = {
            (1 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
                list.posts().firstOrNull { it.postContent.text.startsWith("rain rain") }
            }
        }
        await { row()?.postContent?.text?.endsWith(" Read More") == true }
        assertEquals(text.substring(0, 210).trim() + " Read More", row()!!.postContent.text.toString())
    }
}
