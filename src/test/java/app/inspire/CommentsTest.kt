/*
 * Runs comment calls against a local backend with two users logged in through loginInspireUser.
 * The author posts in the first channel it may post to, and the reader finds that post and
 * comments on it. Listing, reporting and deleting are then checked. Each data source call returns
 * a flow, and toList().last() takes its final emission, the result after any Loading.
 */
package app.inspire

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.Result as RestResult
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import inspire.InspirePostData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Comments of a post through the post detail's GraphQL calls: added, listed a page at a time,
 * reported by another user, deleted by their author.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        backend.start(0)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun commentIsAddedListedReportedAndDeleted() = runBlocking {
        val author = loginInspireUser(context, "device-comments-author")
        val reader = loginInspireUser(context, "device-comments-reader")
        // The last emission of fetchCreatePostChannels holds the channels, and the post goes to
        // the first of them.
        val channel = author.dataSource.fetchCreatePostChannels().toList().last().data!!.first()
        author.dataSource.postInspireData(InspirePostData("author", "hello", arrayOf(channel.id!!)))
        // The reader's feed can hold other widget types, so the first WIDGET_POST widget gives the
        // post id.
        val postId = reader.dataSource.getInspirePosts(null).toList().last().data!!.second.first { it.type == WidgetType.WIDGET_POST }.widgetData!!.id!!

        // Loading first, then the comment as the server stored it.
        val added = reader.dataSource.addComment(postId, "me too").toList()
        assertTrue(added.first() is Result.Loading)
        val comment = (added.last() as Result.Success).data!!
        assertEquals("me too", comment.content)

        // Page size 10 from offset 0 lists it; offset 1 is past the only comment.
        val first = CommentsForInspirePostFlow(author.dataSource, 0, 10, postId)().toList().last()
        assertEquals(listOf(comment.commentId), (first as Result.Success).data.map { it.commentId })
        val second = CommentsForInspirePostFlow(author.dataSource, 1, 10, postId)().toList().last()
        assertTrue((second as Result.Success).data.isEmpty())

        // ReportComment emits into the collector it is invoked with, so it runs inside flow to
        // collect what it emits.
        val reported = flow { ReportComment(author.dataSource, comment.commentId!!, "spam")(this) }.toList().last()
        assertTrue(reported is Result.Success)

        // The reader deletes the comment it wrote, after which the author's listing is empty.
        val deleted = reader.dataSource.deleteComment(comment.commentId!!).toList().last()
        assertTrue(deleted is Result.Success)
        val none = CommentsForInspirePostFlow(author.dataSource, 0, 10, postId)().toList().last()
        assertTrue((none as Result.Success).data.isEmpty())
    }
}
