package com.calvavo.profile.personalinfo

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding3.AbstractMantraHeadingBinding
import app.binding3.EducationStepBindingBase
import app.binding3.FlowTabsBindingBase
import app.binding3.ProfessionStepBindingBase
import app.network.Result
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.onboarding.OnboardingDisclaimerFragment
import com.calvavo.onboarding.OnboardingIntroFragment
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.onboarding.idle
import com.calvavo.onboarding.remoteConfigDefaults
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The personal-info wizard from Settings "Edit profile" (jm://personalInfoIssues in edit mode):
 * an issue, an age range, an education and a profession are picked, each step's continue moves on,
 * the profession step saves them, and the server's profile holds them.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PersonalInfoWizardTest {
    companion object {
        /** Started before the app: the app reads the backend address once, when it starts. */
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-personal-info-1")
    }

    private fun RecyclerView.clickFirstRow() {
        awaitThat { childCount > 0 }
        getChildAt(0).performClick()
        idle()
    }

    private fun ViewGroup.firstChild(): View {
        awaitThat { childCount > 0 }
        return getChildAt(0)
    }

    @Test
    fun issuesAgeEducationProfessionAreSaved() {
        remoteConfigDefaults(mapOf("onboarding__is_phone_number_login_enabled" to false))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intro = activity.awaitDestination(R.id.onboardingIntroFragment) as OnboardingIntroFragment
        intro.binding!!.messageView.performClick()
        val disclaimer = activity.awaitDestination(R.id.onboardingDisclaimerFragment) as OnboardingDisclaimerFragment
        disclaimer.binding!!.layoutContainer.performClick()
        disclaimer.binding!!.continueButton.performClick()
        activity.awaitDestination(R.id.navigation_dashboard)

        // Settings "Edit profile" opens the wizard in edit mode.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(Uri.parse("jm://personalInfoIssues?isInEditMode=true&isFromProfileNudge=false"))

        val issues = activity.awaitDestination(R.id.personalInfoIssuesFragment) as PersonalInfoIssuesFragment
        val issuesBinding = issues.binding as FlowTabsBindingBase
        issuesBinding.options.firstChild().performClick()
        awaitThat { issuesBinding.firstBtn!!.isEnabled }
        issuesBinding.firstBtn!!.performClick()

        val age = activity.awaitDestination(R.id.personalInfoAgeFragment) as PersonalInfoAgeFragment
        val ageBinding = age.binding as AbstractMantraHeadingBinding
        ageBinding.recyclerView.clickFirstRow()
        ageBinding.saveButton.performClick()

        val education = activity.awaitDestination(R.id.personalInfoEducationFragment) as PersonalInfoEducationFragment
        val educationBinding = education.binding as EducationStepBindingBase
        educationBinding.recyclerView.clickFirstRow()
        educationBinding.optionOne.performClick()

        val profession = activity.awaitDestination(R.id.personalInfoProfessionFragment) as PersonalInfoProfessionFragment
        val professionBinding = profession.binding as ProfessionStepBindingBase
        professionBinding.recyclerView.clickFirstRow()
        awaitThat { professionBinding.optionOne.isEnabled }
        professionBinding.optionOne.performClick()
        // Saved, the wizard goes on to the mantra step.
        activity.awaitDestination(R.id.mantraFragment)

        // The server's copy of the profile, read through the app's own user repository.
        // Off the main thread: the repository stores the user it reads, which needs the main looper idling.
        // The save may still be on its way when the mantra step shows: read again until the issues are there.
        fun read() = GlobalScope.async(Dispatchers.IO) { disclaimer.viewModel.repository.getUser() }
        var call = read()
        awaitThat(20000) {
            val done = call.isCompleted && (runBlocking { call.await() } as? Result.Success)?.data?.profile?.userTags?.isNotEmpty() == true
            if (call.isCompleted && !done) call = read()
            done
        }
        // a read still on its way would wait for the main looper, which this thread is: never block on one
        awaitThat { call.isCompleted }
        check(call.isCompleted) { "the profile read did not finish" }
        val user = runBlocking { call.await() }
        assertTrue("$user", user is Result.Success)
        val profile = (user as Result.Success).data.profile
        assertTrue(profile.userTags.isNotEmpty())
        assertNotNull(profile.ageRangeTag)
        assertNotNull(profile.educationTag)
        assertTrue(profile.professionTags.isNotEmpty())
    }

    /** "Save & exit" on a step saves what is chosen so far and returns to settings. */
    @Test
    fun saveAndExitReturnsToSettings() {
        val activity = signedInApp("device-personal-info-2")
        activity.open("jm://settings")
        activity.awaitDestination(R.id.settingsFragment)
        activity.open("jm://personalInfoIssues?isInEditMode=true&isFromProfileNudge=false")

        val issues = activity.awaitDestination(R.id.personalInfoIssuesFragment) as PersonalInfoIssuesFragment
        val issuesBinding = issues.binding as FlowTabsBindingBase
        issuesBinding.options.firstChild().performClick()
        awaitThat { issuesBinding.firstBtn!!.isEnabled }
        issuesBinding.firstBtn!!.performClick()

        val age = activity.awaitDestination(R.id.personalInfoAgeFragment) as PersonalInfoAgeFragment
        val ageBinding = age.binding as AbstractMantraHeadingBinding
        ageBinding.recyclerView.clickFirstRow()
        ageBinding.addButton.performClick()
        activity.awaitDestination(R.id.settingsFragment)

        val call = GlobalScope.async(Dispatchers.IO) { age.viewModel.userDataSource.getUser() }
        awaitThat(20000) { call.isCompleted }
        check(call.isCompleted) { "the profile read did not finish" }
        val profile = (runBlocking { call.await() } as Result.Success).data.profile
        assertTrue(profile.userTags.isNotEmpty())
        assertNotNull(profile.ageRangeTag)
    }

    /** The saving flag set through its variable id shows the save & exit button. */
    @Test
    fun savingFlagSetByItsIdShowsTheSaveAndExitButton() {
        val activity = signedInApp("device-personal-info-4")
        activity.open("jm://personalInfoAge?isInEditMode=false")
        val ageBinding = (activity.awaitDestination(R.id.personalInfoAgeFragment) as PersonalInfoAgeFragment).binding as AbstractMantraHeadingBinding
        assertTrue(ageBinding.setVariable(80, true))
        ageBinding.executePendingBindings()
        assertEquals(View.VISIBLE, ageBinding.addButton.visibility)
    }

    /** Tapping a profession logs that it was selected; tapping it again, that it was unselected. */
    @Test
    fun professionTapsAreLoggedAsWhatTheyDid() {
        val activity = signedInApp("device-personal-info-3")
        activity.open("jm://personalInfoProfession?isInEditMode=true")
        val profession = activity.awaitDestination(R.id.personalInfoProfessionFragment) as PersonalInfoProfessionFragment
        val professionBinding = profession.binding as ProfessionStepBindingBase
        fun lastProfessionEvent() = ShadowLog.getLogsForTag("Analytics").map { it.msg.substringBefore(' ') }
            .last { it.startsWith("profile__profession_type__") }

        professionBinding.recyclerView.clickFirstRow()
        assertEquals("profile__profession_type__selected", lastProfessionEvent())
        professionBinding.recyclerView.clickFirstRow()
        assertEquals("profile__profession_type__unselected", lastProfessionEvent())
    }
}
