package chatrequest

import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.home.Person
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import com.calvavo.home.chatrequests.steps.ChatRequestErrorFragment
import com.calvavo.home.chatrequests.steps.ChatRequestLimitFragment
import com.calvavo.onboarding.shownText
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The two refusals of the request sheet, for a user whose free chats are used up: the LIMIT step when
 * the backend refuses the request, the ERROR step (what unlocks more chats) in the cohorts that have one.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRequestLimitTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @org.junit.BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic @org.junit.AfterClass
        fun stop() = backend.stop()
    }

    /** The device id of a new user in a cohort [wanted] takes ("ch0".."ch5", fixed by the backend), whose free chats are all used. */
    private fun deviceWithNoChatsLeft(name: String, wanted: (String?) -> Boolean): String {
        val advisor = Person("$name-advisor").also { it.becomesAnAdvisor() }
        val device = deviceInCohort(name, wanted)
        val me = Person(device)
        // the three first chats and the day's free one
        repeat(4) { me.asksForAChat().also { advisor.accepts(it) } }
        return device
    }

    @Test
    fun userWithNoChatsLeftSeesTheLimit() {
        signIn(deviceWithNoChatsLeft("limit") { it == "ch0" || it == "ch5" })
        val home = openHome(returning = true)
        home.askForAChat(expectFinding = false)

        home.step<ChatRequestLimitFragment>()
        assertNull(home.viewModel.currentState().onGoingChatRequest)
    }

    @Test
    fun userWithNoChatsLeftInACohortWithABenefitSeesTheError() {
        signIn(deviceWithNoChatsLeft("error") { it in listOf("ch1", "ch2", "ch3", "ch4") })
        val home = openHome(returning = true)
        home.waitForQuota()
        home.binding!!.chatRequestFab.performClick()

        home.step<ChatRequestErrorFragment>()
        // The cohort's wording from the remote config defaults.
        waitFor { (home.requireActivity() as MainActivity).shownText("Cohorts chat request available title") }
    }
}
