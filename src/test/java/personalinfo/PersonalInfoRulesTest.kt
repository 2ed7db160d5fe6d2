/*
 * Plain JVM tests, without Robolectric, of PersonalInfoViewState's derived values, TabModeReducer,
 * and the tag helpers `order` and `isAdvisorIssue`. Two tags serve every test: an own tag with
 * priority 2 and an advisor tag with priority 1.
 */
package personalinfo

import app.profile.model.UserTag
import app.result2.Idle
import app.result2.Success
import com.calvavo.profile.personalinfo.isAdvisorIssue
import com.calvavo.profile.personalinfo.order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the personal-info wizard rests on: which issues the current tab shows, and when an update runs. */
class PersonalInfoRulesTest {

    private val own = UserTag(id = "1", name = "stress", type = 1, priority = 2)
    private val advised = UserTag(id = "2", name = "sleep", type = 1, priority = 1, isAdvisorTag = true)

    @Test
    fun theAdvisorTabShowsTheAdvisorIssuesAndAnUnknownTabThrows() {
        val state = PersonalInfoViewState(selectedIssues = listOf(own), selectedAdvisorIssues = listOf(advised))
        // With no tab chosen, the current-tab list is the user's own issues.
        assertEquals(listOf(own), state.selectedIssuesForCurrentTab)
        val advisorTab = TabModeReducer(1).invoke(state)
        assertEquals(IssueTabMode.AdvisorTab, advisorTab.issueTabMode)
        assertEquals(listOf(advised), advisorTab.selectedIssuesForCurrentTab)
        // Reducer 0 switches back, and `activeIssues` then holds the own issues.
        assertEquals(listOf(own), TabModeReducer(0).invoke(advisorTab).activeIssues)
        // Only 0 and 1 are accepted; 2 throws, which `runCatching` turns into a failure.
        assertTrue(runCatching { TabModeReducer(2).invoke(state) }.isFailure)
    }

    @Test
    fun anUpdateLoadsOnlyWhileItsOutcomeIsIdle() {
        // The default update state counts as not loading, an explicit Idle counts as loading, and
        // Success ends it.
        assertFalse(PersonalInfoViewState().isProfileUpdateLoading)
        assertTrue(PersonalInfoViewState(updateProfileState = Idle).isProfileUpdateLoading)
        assertFalse(PersonalInfoViewState(updateProfileState = Success(Unit)).isProfileUpdateLoading)
        assertTrue(PersonalInfoViewState(tagsState = Idle).isLoadingTagState)
    }

    @Test
    fun tagsSortByTheirPriorityAndAdvisorTagsAreAdvisorIssues() {
        // `order` puts the advisor tag (priority 1) before the own tag (priority 2).
        assertEquals(listOf(advised, own), listOf(own, advised).sortedBy { it.order })
        assertTrue(advised.isAdvisorIssue)
        assertFalse(own.isAdvisorIssue)
    }
}
