package app.inspire

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.state.Status
import app.network.Result
import backend.BackendStandIn
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import inspire.InspirePostData
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The inspire feed's calls against the backend stand-in: channels to post in, a post
 * created, the feed that shows it, a reaction, a report and a block by another user, the delete.
 */
@RunWith(RobolectricTestRunner::class)
class InspireDataSourceTest {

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
    fun postIsCreatedShownReactedReportedBlockedAndDeleted() = runBlocking {
        val author = loginInspireUser(context, "device-inspire-author")
        val reader = loginInspireUser(context, "device-inspire-reader")

        // The create screen's channels: Loading first, then the channels a post can go to.
        val channels = author.dataSource.fetchCreatePostChannels().toList()
        assertEquals(Status.LOADING, channels.first().status)
        val channel = channels.last().data!!.first()

        val created = author.dataSource.postInspireData(
            InspirePostData(author.user.username, "a walk in the rain", arrayOf(channel.id!!), null)
        )
        assertTrue(created is Result.Success)

        // The first page of the feed holds the post as a post widget.
        val page = reader.dataSource.getInspirePosts(null).toList().last()
        assertEquals(Status.SUCCESS, page.status)
        val post = page.data!!.second.single { it.type == WidgetType.WIDGET_POST }
        assertEquals("a walk in the rain", post.widgetData!!.body.content)

        // A reaction answers with the post as it now is: one more of that reaction.
        val reaction = post.widgetData!!.footer!!.actions!!.first()
        val reacted = reader.dataSource.updateReaction(reaction.apiEndPoint!!, reaction.name!!)
        val counted = (reacted as Result.Success).data.widgetData!!.footer!!.actions!!.single { it.name == reaction.name }
        assertEquals((reaction.count ?: 0) + 1, counted.count)

        val postId = post.widgetData!!.id!!
        assertTrue(reader.dataSource.reportInspirePost(postId, "spam") is Result.Success)
        assertTrue(reader.dataSource.blockUser(postId, "rude", author.user.userId, app.profile.model.ChatKind.InspirePost) is Result.Success)

        // Only the author may delete; afterwards the author's feed no longer holds it.
        assertTrue(author.dataSource.deleteInspirePost(postId) is Result.Success)
        val after = author.dataSource.getInspirePosts(null).toList().last()
        assertFalse(after.data!!.second.any { it.widgetData?.id == postId })
    }
}
