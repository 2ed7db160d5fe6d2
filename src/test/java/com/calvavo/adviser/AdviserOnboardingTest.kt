/*
 * Robolectric tests that open MainActivity from a deep link into the become-an-mWarrior flow and
 * drive it by clicking data-bound views, against one BackendStandIn shared by the whole class.
 * Both walkToLinkedIn and the options test set host before anything calls screen(), which reads
 * the nav host's primary fragment. Each step waits until the expected fragment is on show with a
 * view, then clicks through its binding. The pledge loop finds the page on show through pageOnShow
 * and PAGES. Each test signs in with its own device id, so backend.advisorApplication reads only
 * the state that test left behind.
 */
package com.calvavo.adviser

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.OptionListBinding
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorOptionsFragment
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import com.calvavo.onboarding.shownText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import w8.ContinueBinding
import w8.FragmentGuidelineBinding
import w8.FragmentInfoLinkedinBinding
import w8.FragmentInfoTagsBinding
import w8.FragmentPledgeParentBinding

/**
 * From the become-an-mWarrior options (their header and pledges on show) the user takes the four pledges, reads the onboarding and
 * the guidelines, gives a LinkedIn link, chooses an advisor topic and so applies to become an advisor.
 */
@RunWith(RobolectricTestRunner::class)
class AdviserOnboardingTest {
    companion object {
        // Started before the app is created: its REST and GraphQL clients read the URL once, when built.
        private val backend = BackendStandIn()

        @JvmStatic @org.junit.BeforeClass
        fun start() {
            backend.start(0)
        }

        @JvmStatic @org.junit.AfterClass
        fun stop() = backend.stop()
    }

    /**
     * Set by walkToLinkedIn or the options test. If screen() runs before that, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /**
     * The destination the navigator has on show, or null while it has none.
     */
    private fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** Signs [deviceId] in, opens the options and walks the pledges, the onboarding and the guidelines to the LinkedIn screen. */
    private fun walkToLinkedIn(deviceId: String): FragmentInfoLinkedinBinding {
        // Signing in comes before the activity is built, so the app starts already signed in.
        signIn(deviceId)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jm://becomeAMwarriorOptions"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { screen() is BecomeMwarriorOptionsFragment }
        // The options: their header and the pledges.
        waitFor { listOf("Pledges mwarrior title", "Pledges mwarrior desc", "Mwarrior pledge one", "Mwarrior pledge two").all(activity::shownText) }
        // The options' action button starts the pledges.
        DataBindingUtil.getBinding<OptionListBinding>(screen()!!.requireView())!!.actionButton.performClick()

        // The pledges: continue on the pledge on show until the last one leads on (the pager may turn by itself too).
        waitFor { screen() is AdvisorPledgeParentFragment && screen()!!.view != null }
        // The pager is read once and used for the whole loop, which runs only while the pledge
        // parent stays on show.
        val pager = DataBindingUtil.getBinding<FragmentPledgeParentBinding>(screen()!!.requireView())!!.viewPager
        // Each pass first waits for the page at the pager's position to be resumed, or for the
        // flow to leave the pledges. It notes that position and clicks that page's continue. It
        // then waits for the position to change or the screen to leave. For example, at position 2
        // the click leads to 3, and continue on 3 leaves the pledges, which ends the loop.
        while (screen() is AdvisorPledgeParentFragment) {
            waitFor { screen() !is AdvisorPledgeParentFragment || pageOnShow(pager.currentItem) != null }
            val position = pager.currentItem
            // The pager may have turned by itself since the wait, so no page may be on show at
            // this position. In that case the click is skipped and the loop tries again.
            pageOnShow(position)?.let { DataBindingUtil.getBinding<ContinueBinding>(it)!!.continueButton.performClick() }
            waitFor { screen() !is AdvisorPledgeParentFragment || pager.currentItem != position }
        }
        waitFor { screen() is AdviserOnboardFragment && screen()!!.view != null }
        DataBindingUtil.getBinding<ContinueBinding>(screen()!!.requireView())!!.continueButton.performClick()

        waitFor { screen() is AdviserGuideLineFragment && screen()!!.view != null }
        val guidelines = DataBindingUtil.getBinding<FragmentGuidelineBinding>(screen()!!.requireView())!!
        // The guidelines list holds exactly five entries.
        assertEquals(5, guidelines.guidelinesList.adapter!!.itemCount)
        guidelines.continueButton.performClick()

        waitFor { screen() is AdviserInfoLinkedInFragment && screen()!!.view != null }
        // The binding's type comes from the return type, FragmentInfoLinkedinBinding.
        return DataBindingUtil.getBinding(screen()!!.requireView())!!
    }

    @Test
    fun optionsShowTheirTitleAsHeaderAndTheirDescriptionAsBody() {
        // These are the same opening steps as walkToLinkedIn, stopping on the options screen.
        signIn("options-header-device")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jm://becomeAMwarriorOptions"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { screen() is BecomeMwarriorOptionsFragment && screen()!!.view != null }
        val options = DataBindingUtil.getBinding<OptionListBinding>(screen()!!.requireView())!!
        // The header is filled after the view exists, so the test waits for text before comparing.
        waitFor { options.headerView.text.isNotEmpty() }
        assertEquals("Pledges mwarrior title", options.headerView.text.toString())
        assertEquals("Pledges mwarrior desc", options.bodyView.text.toString())
    }

    @Test
    fun pledgesOnboardingAndTagsMakeTheUserAnAdvisor() {
        val linkedIn = walkToLinkedIn("helper-device")
        linkedIn.etLink.setText("https://www.linkedin.com/in/helper")
        // Continue becomes enabled once the link field has text.
        waitFor { linkedIn.continueButton.isEnabled }
        linkedIn.continueButton.performClick()

        waitFor { screen() is AdviserInfoTagsFragment && screen()!!.view != null }
        val tags = DataBindingUtil.getBinding<FragmentInfoTagsBinding>(screen()!!.requireView())!!
        tags.addButton.performClick()
        // The add button fills the tags list with check boxes. The first box is the tag the
        // backend later records as "listener".
        waitFor { tags.tagsList.childCount > 0 }
        (tags.tagsList.getChildAt(0) as CheckBox).performClick()
        waitFor { tags.continueButton.isEnabled }
        tags.continueButton.performClick()

        // Submitting the tags returns the flow to the options, and by then the application is
        // stored.
        waitFor { screen() is BecomeMwarriorOptionsFragment }
        // advisorApplication returns the stored fields of this device's user, keyed by name.
        val application = backend.advisorApplication("helper-device")
        assertEquals(true, application["isAdvisor"])
        assertEquals("UNDER_REVIEW", application["advisorStatus"])
        assertEquals("https://www.linkedin.com/in/helper", application["linkedinUrl"])
        assertEquals(listOf("listener"), application["advisorTags"])
    }

    @Test
    fun onlyALinkedInAddressLeadsOnToTheTags() {
        val linkedIn = walkToLinkedIn("careful-device")
        // Continue is disabled while the link field is empty.
        assertEquals(false, linkedIn.continueButton.isEnabled)
        // An address outside LinkedIn still enables continue. The click then only marks the field
        // with an error and stays on this screen.
        linkedIn.etLink.setText("https://example.com/helper")
        waitFor { linkedIn.continueButton.isEnabled }
        linkedIn.continueButton.performClick()
        waitFor { linkedIn.etLink.error != null }
        assertTrue(screen() is AdviserInfoLinkedInFragment)

        // Typing again clears the mark.
        linkedIn.etLink.setText("https://www.linkedin.com/in/careful")
        waitFor { linkedIn.etLink.error == null }
        linkedIn.continueButton.performClick()
        waitFor { screen() is AdviserInfoTagsFragment }
        // Reaching the tags does not apply. The advisor status is only set once the tags are
        // submitted.
        assertEquals(null, backend.advisorApplication("careful-device")["advisorStatus"])
    }

    /** The view of the pledge page the pager shows, once it is resumed. */
    private fun pageOnShow(position: Int) = screen()?.childFragmentManager?.fragments?.firstOrNull {
        // A fragment matches when its class's index in PAGES equals the pager position and it is
        // resumed with a view.
        it.isResumed && it.view != null && PAGES.indexOf(it::class) == position
    }?.view
}

/**
 * The list order gives each pledge fragment its pager position: listen 0, empathize 1, safe space
 * 2, question 3. Any other class has index -1, so it never matches a position.
 */
private val PAGES = listOf(AdviserPledgeListenFragment::class, AdviserPledgeEmpathizeFragment::class, AdviserPledgeSafeSpaceFragment::class, AdviserPledgeQuestionFragment::class)
