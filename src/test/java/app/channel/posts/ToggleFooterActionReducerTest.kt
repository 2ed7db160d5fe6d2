/*
 * Drives ToggleFooterActionReducer on a view state that holds one post, then reads that post's
 * footer actions back out to check counts and selection. Each test builds a post with a like and a
 * clap action and wraps it in a state under the "all" channel. It then applies the reducer with
 * the tapped action's name and inspects the result. The revert test feeds the post and state from
 * the first toggle back into a second toggle.
 */
package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.Action
import com.calvavo.jumpingmindsdata.inspire.Body
import com.calvavo.jumpingmindsdata.inspire.Footer
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import com.calvavo.jumpingmindsdata.inspire.Widget
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The optimistic reaction toggle of a post: one reaction per user, counts moved with it, and
 * the same toggle applied again restores the post (the revert after a failed request).
 */
class ToggleFooterActionReducerTest {

    /**
     * Builds post p1 with a like and a clap action. Only the action whose name equals selected is
     * selected, and null selects neither.
     */
    private fun post(like: Int, clap: Int, selected: String?) = InspirePostWidgetData(
        id = "p1",
        header = null,
        body = Body(null, null, null, null),
        footer = Footer(
            listOf(
                Action("like", null, like, "api/like", selected == "like"),
                Action("clap", null, clap, "api/clap", selected == "clap"),
            )
        ),
        isSelected = false,
    )

    /**
     * The post goes in as the only widget of channel "all", which is where actions looks for it.
     */
    private fun state(post: InspirePostWidgetData) = InspireViewState(
        filteredPostsByChannel = mapOf("all" to setOf(Widget(WidgetType.WIDGET_POST, null, null, post)))
    )

    /**
     * Throws if the "all" channel is missing or holds anything other than one widget, or if the
     * footer or its actions are null. So a reducer that drops or duplicates the post fails here
     * rather than in an assertion.
     */
    private fun actions(state: InspireViewState) =
        (state.filteredPostsByChannel["all"]!!.single().widgetData as InspirePostWidgetData).footer!!.actions!!

    @Test
    fun switchingReactionMovesTheCount() {
        // Like is selected at 5 and clap is at 2, so tapping clap should give like 4 and clap 3
        // with the selection moved.
        val start = post(like = 5, clap = 2, selected = "like")
        val after = actions(ToggleFooterActionReducer(start, "clap")(state(start)))
        assertEquals(4, after.single { it.name == "like" }.count)
        assertEquals(3, after.single { it.name == "clap" }.count)
        assertTrue(after.single { it.name == "clap" }.isSelected)
        assertFalse(after.single { it.name == "like" }.isSelected)
    }

    @Test
    fun tappingTheSelectedReactionTakesItBack() {
        // Tapping the already selected like takes it from 5 to 4 and leaves no action selected.
        val start = post(like = 5, clap = 2, selected = "like")
        val after = actions(ToggleFooterActionReducer(start, "like")(state(start)))
        assertEquals(4, after.single { it.name == "like" }.count)
        assertTrue(after.none { it.isSelected })
    }

    @Test
    fun theSameToggleAgainRevertsAFailedReaction() {
        // The first toggle should give like 1 selected, and the second should bring it back to 0
        // with nothing selected.
        val start = post(like = 0, clap = 1, selected = null)
        val once = ToggleFooterActionReducer(start, "like")(state(start))
        val toggled = once.filteredPostsByChannel["all"]!!.single().widgetData as InspirePostWidgetData
        // The second toggle gets the post as the first toggle stored it, not start, because that
        // is the post a revert would hold.
        val twice = ToggleFooterActionReducer(toggled, "like")(once)
        assertEquals(0, actions(twice).single { it.name == "like" }.count)
        assertTrue(actions(twice).none { it.isSelected })
        // The toggled post is the one the detail screen shows.
        assertEquals("p1", once.selectedWidgetData!!.id)
    }
}
