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
import org.junit.Assert.assertEquals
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
 * J16: from the become-an-mWarrior options the user takes the four pledges, reads the onboarding and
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

    @Test
    fun pledgesOnboardingAndTagsMakeTheUserAnAdvisor() {
        signIn("helper-device")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jm://becomeAMwarriorOptions"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        waitFor { screen() is BecomeMwarriorOptionsFragment }
        DataBindingUtil.getBinding<OptionListBinding>(screen()!!.requireView())!!.actionButton.performClick()

        // The pledges: continue on the pledge on show until the last one leads on.
        waitFor { screen() is AdvisorPledgeParentFragment && screen()!!.view != null }
        val pager = DataBindingUtil.getBinding<FragmentPledgeParentBinding>(screen()!!.requireView())!!.viewPager
        repeat(4) {
            waitFor { screen() is AdviserOnboardFragment || pageOnShow(screen()!!, pager.currentItem) != null }
            if (screen() is AdvisorPledgeParentFragment) {
                DataBindingUtil.getBinding<ContinueBinding>(pageOnShow(screen()!!, pager.currentItem)!!)!!.continueButton.performClick()
            }
        }
        waitFor { screen() is AdviserOnboardFragment && screen()!!.view != null }
        DataBindingUtil.getBinding<ContinueBinding>(screen()!!.requireView())!!.continueButton.performClick()

        waitFor { screen() is AdviserGuideLineFragment && screen()!!.view != null }
        val guidelines = DataBindingUtil.getBinding<FragmentGuidelineBinding>(screen()!!.requireView())!!
        assertEquals(5, guidelines.guidelinesList.adapter!!.itemCount)
        guidelines.continueButton.performClick()

        waitFor { screen() is AdviserInfoLinkedInFragment && screen()!!.view != null }
        val linkedIn = DataBindingUtil.getBinding<FragmentInfoLinkedinBinding>(screen()!!.requireView())!!
        linkedIn.etLink.setText("https://www.linkedin.com/in/helper")
        waitFor { linkedIn.continueButton.isEnabled }
        linkedIn.continueButton.performClick()

        waitFor { screen() is AdviserInfoTagsFragment && screen()!!.view != null }
        val tags = DataBindingUtil.getBinding<FragmentInfoTagsBinding>(screen()!!.requireView())!!
        tags.addButton.performClick()
        waitFor { tags.tagsList.childCount > 0 }
        (tags.tagsList.getChildAt(0) as CheckBox).performClick()
        waitFor { tags.continueButton.isEnabled }
        tags.continueButton.performClick()

        waitFor { screen() is BecomeMwarriorOptionsFragment }
        val application = backend.advisorApplication("helper-device")
        assertEquals(true, application["isAdvisor"])
        assertEquals("UNDER_REVIEW", application["advisorStatus"])
        assertEquals("https://www.linkedin.com/in/helper", application["linkedinUrl"])
        assertEquals(listOf("listener"), application["advisorTags"])
    }

    /** The view of the pledge page the pager shows, once it is there. */
    private fun pageOnShow(parent: Fragment, position: Int) =
        parent.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null && parentPosition(parent, it) == position }?.view

    private fun parentPosition(parent: Fragment, page: Fragment) =
        listOf(AdviserPledgeListenFragment::class, AdviserPledgeEmpathizeFragment::class, AdviserPledgeSafeSpaceFragment::class, AdviserPledgeQuestionFragment::class)
            .indexOf(page::class)
}
