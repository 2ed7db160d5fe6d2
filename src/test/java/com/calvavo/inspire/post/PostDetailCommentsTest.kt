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
import com.calvavo.home.waitFor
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
 * J7: from the inspire tab the comment button of another user's post opens its detail screen; there
 * the user adds a comment, reports the author's comment and deletes their own, each leaving the list.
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

    @Test
    fun commentsAreAddedReportedAndDeletedOnThePostScreen() {
        val author = runBlocking { loginInspireUser(context, "device-detail-author") }
        runBlocking {
            val channel = author.dataSource.fetchCreatePostChannels().toList().last().data!!.first()
            author.dataSource.postInspireData(InspirePostData("author", "evening walk", arrayOf(channel.id!!)))
            val post = author.dataSource.getInspirePosts(null).toList().last().data!!.second
                .first { it.type == WidgetType.WIDGET_POST }.widgetData!!
            author.dataSource.addComment(post.id!!, "join me").toList()
        }
        signIn("device-detail-reader")
        val home = openHome(returning = true)
        home.binding!!.bottomNav.selectedItemId = R.id.menu_bottom_nav_inspire
        val feed = { home.childFragmentManager.findFragmentById(R.id.home_container) as? InspireFragment }
        // The post is below the stories row: the user scrolls to it.
        val post = {
            feed()?.binding?.recyclerView?.let { list ->
                list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
                list.rows<PostItemBaseBinding>().firstOrNull()
            }
        }
        waitFor(10_000) { post() != null }
        post()!!.footerLayout.commentButton.performClick()

        val host = home.parentFragmentManager
        val detail = { host.primaryNavigationFragment as? InspirePostDetailFragment }
        waitFor(10_000) { detail()?.view != null }
        val screen = detail()!!
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_comments)
        // The list is scrolled to each comment (below the post) in turn.
        val comment = { position: Int ->
            list.scrollToPosition(position + 1)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position + 1)?.itemView?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? CommentItemBaseBinding }
        }
        val comments = { (0 until (list.adapter?.itemCount ?: 1) - 1).map { comment(it)?.commentText?.text.toString() } }
        waitFor(10_000) { comments() == listOf("join me") }

        // Added: typed and sent, it is listed first.
        screen.requireView().findViewById<android.widget.EditText>(R.id.message_view).setText("me too")
        DataBindingUtil.getBinding<app.databinding.CommentsBaseBinding>(screen.requireView())!!.sendIcon.performClick()
        waitFor(10_000) { comments() == listOf("me too", "join me") }

        // Reported: the author's comment, with a reason; it leaves the list.
        comment(1)!!.menuImage.performClick()
        choose(context.getString(R.string.inspire_action_report_comment))
        answerDialog("unkind")
        waitFor(10_000) { comments() == listOf("me too") }

        // Deleted: the user's own comment.
        comment(0)!!.menuImage.performClick()
        choose(context.getString(R.string.inspire_action_delete_comment))
        answerDialog("")
        waitFor(10_000) { comments().isEmpty() }

        // The server agrees: the post has no comment left for this reader.
        val left = runBlocking { loginInspireUser(context, "device-detail-reader").dataSource.getInspirePosts(null).toList().last() }
        assertEquals(0, (left.data!!.second.first { it.type == WidgetType.WIDGET_POST }.widgetData as InspirePostWidgetData).totalCommentsCount ?: 0)
    }
}
