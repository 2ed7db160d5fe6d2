package com.calvavo.inspire.post

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.CommentItemBaseBinding
import app.databinding.PostItemBaseBinding
import app.channel.posts.postContent
import app.channel.posts.commentButton
import app.channel.posts.footerLayout
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import app.databinding3.FormBinding
import app.inspire.addComment
import app.inspire.fetchCreatePostChannels
import app.inspire.getInspirePosts
import app.inspire.loginInspireUser
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import inspire.InspirePostData
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * From the inspire tab the comment button of another user's post opens its detail screen; there
 * the user adds a comment, reports the author's comment and deletes their own, each leaving the list;
 * and the rule it rests on, comments paged in as the list is scrolled.
 */
@RunWith(RobolectricTestRunner::class)
class PostDetailCommentsTest {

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

    private inline fun <reified T> RecyclerView.rows(): List<T> =
        (0 until childCount).mapNotNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(getChildAt(it)) as? T }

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
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun list(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        val menu = windows.reversed().firstNotNullOf { list(it) }
        val position = (0 until menu.adapter.count).single { menu.adapter.getItem(it).toString() == title }
        menu.performItemClick(null, position, menu.adapter.getItemId(position))
    }

    /** Types [text] in the dialog that is showing and presses its action button. */
    private fun answerDialog(text: String) {
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val dialog = DataBindingUtil.getBinding<FormBinding>(content)!!
        dialog.inputField.setText(text)
        dialog.btnNegative.performClick()
    }

    /** Another user's post with [comments] (oldest first); returns its id. */
    private fun postWithComments(content: String, vararg comments: String) = runBlocking {
        val author = loginInspireUser(context, "device-author-$content")
        val channel = author.dataSource.fetchCreatePostChannels().toList().last().data!!.first()
        author.dataSource.postInspireData(InspirePostData("author", content, arrayOf(channel.id!!)))
        val post = author.dataSource.getInspirePosts(null).toList().last().data!!.second
            .first { it.type == WidgetType.WIDGET_POST && it.widgetData?.body?.content == content }.widgetData!!
        comments.forEach { author.dataSource.addComment(post.id!!, it).toList() }
        post.id!!
    }

    /**
     * Signs [reader] in, opens the inspire tab and, from the post's comment button, its detail screen.
     */
    private fun openPost(reader: String, content: String): InspirePostDetailFragment {
        signIn(reader)
        val home = openHome(returning = true)
        home.binding!!.bottomNav.selectedItemId = R.id.menu_bottom_nav_inspire
        val feed = { home.childFragmentManager.findFragmentById(R.id.home_container) as? InspireFragment }
        // The posts are below the stories row: the user scrolls to the post.
        val post = {
            feed()?.binding?.recyclerView?.let { list ->
                (1 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                    list.scrollToPosition(position)
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
                    list.rows<PostItemBaseBinding>().firstOrNull { it.postContent.text.toString() == content }
                }
            }
        }
        await { post() != null }
        awaitValue { post() }.footerLayout.commentButton.performClick()

        val host = home.parentFragmentManager
        val detail = { host.primaryNavigationFragment as? InspirePostDetailFragment }
        await { detail()?.view != null }
        return detail()!!
    }

    /** The comment row at [position] (below the post), scrolled to as the user would. */
    private fun RecyclerView.comment(position: Int): CommentItemBaseBinding? {
        scrollToPosition(position + 1)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(position + 1)?.itemView?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? CommentItemBaseBinding }
    }

    /** The comments' texts, from the top of the list to its end. */
    private fun RecyclerView.comments() = (0 until (adapter?.itemCount ?: 1) - 1).map { comment(it)?.commentText?.text.toString() }

    @Test
    fun commentsAreAddedReportedAndDeletedOnThePostScreen() {
        postWithComments("evening walk", "join me")
        val screen = openPost("device-detail-reader", "evening walk")
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_comments)
        await { list.comments() == listOf("join me") }

        // Added: typed and sent, it is listed first.
        screen.requireView().findViewById<android.widget.EditText>(R.id.message_view).setText("me too")
        DataBindingUtil.getBinding<app.databinding.CommentsBaseBinding>(screen.requireView())!!.sendIcon.performClick()
        await { list.comments() == listOf("me too", "join me") }

        // Reported: the author's comment, with a reason; it leaves the list.
        awaitValue { list.comment(1) }.menuImage.performClick()
        choose(context.getString(R.string.inspire_action_report_comment))
        answerDialog("unkind")
        await { list.comments() == listOf("me too") }

        // Deleted: the user's own comment.
        awaitValue { list.comment(0) }.menuImage.performClick()
        choose(context.getString(R.string.inspire_action_delete_comment))
        answerDialog("")
        await { list.comments().isEmpty() }

        // The server agrees: the post has no comment left for this reader.
        val left = runBlocking { loginInspireUser(context, "device-detail-reader").dataSource.getInspirePosts(null).toList().last() }
        val post = left.data!!.second.first { it.type == WidgetType.WIDGET_POST && it.widgetData?.body?.content == "evening walk" }
        assertEquals(0, (post.widgetData as InspirePostWidgetData).totalCommentsCount ?: 0)
    }

    /** Comments come a page (10) at a time as the list is scrolled: each once, newest first, none skipped. */
    @Test
    fun commentsLoadPageByPageAsTheListIsScrolled() {
        postWithComments("long thread", *Array(12) { "c${it + 1}" })
        val list = openPost("device-paging-reader", "long thread").requireView().findViewById<RecyclerView>(R.id.rv_comments)
        await { list.comments() == (12 downTo 1).map { "c$it" } }
    }
}
