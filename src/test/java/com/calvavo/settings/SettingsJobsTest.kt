package com.calvavo.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.webview.WebPageBindingBase
import app.binding4.FeedbackBinding
import app.navigation.Screen
import app.binding4.InputBinding
import app.binding4.SocialSettingsBinding
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.onboarding.OnboardingContactFragment
import com.calvavo.onboarding.OnboardingValidationFragment
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.onboarding.getUserIdBlocking
import com.calvavo.onboarding.idle
import com.calvavo.onboarding.shownText
import com.calvavo.settings.feedback.FeedbackFragment
import com.calvavo.webview.GenericWebViewFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import com.calvavo.profile.signedInController
import app.analytics2.NotificationSettingsBottomSheet
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each settings item does its job, from the settings screen the app opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    companion object {
        // Started before the app is: the app reads the backend address once, at its start.
        private val backend = BackendStandIn()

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

    /**
     * Gives the first laid-out row that has a TextView, at any depth, whose text equals the given
     * one. first throws when no row matches, and tapRow catches that.
     */
    private fun RecyclerView.rowShowing(text: String) =
        (0 until childCount).map { getChildAt(it) }.first { row ->
            fun has(v: android.view.View): Boolean = when (v) {
                is android.widget.TextView -> v.text.toString() == text
                is android.view.ViewGroup -> (0 until v.childCount).any { has(v.getChildAt(it)) }
                else -> false
            }
            // Searches the row itself and every view below it.
            has(row)
        }

    private fun MainActivity.settings(): SettingsFragment =
        awaitDestination(R.id.settingsFragment) as SettingsFragment

    /** Opens settings and waits until the list shows the signed-in user's nickname (the list is built). */
    private fun MainActivity.openSettings(): SettingsFragment {
        open("jm://settings")
        // Waits until the settings fragment is the current destination.
        val settings = settings()
        val list = settings.binding!!.recyclerView
        awaitThat {
            val name = settings.viewModel.currentState().userName
            // The list counts as ready when the state has a userName and some row bound as
            // InputBinding shows that exact name.
            name != null && (0 until list.childCount).any {
                DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it))
                    .let { b -> b is InputBinding && b.input.text.toString() == name }
            }
        }
        // Five more idle passes after the list is ready, before the test goes on.
        repeat(5) { idle() }
        return settings
    }

    private fun dump(list: RecyclerView): String {
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Builds a failure message: the item count and list height, then for each laid-out child
        // its adapter position, binding class and texts.
        return "count=${list.adapter?.itemCount} h=${list.height} " + (0 until list.childCount).map { i ->
            val c = list.getChildAt(i)
            "${list.getChildAdapterPosition(c)}:${DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(c)?.javaClass?.simpleName}:${texts(c)}"
        }
    }

    /** The text view showing [text] in the settings list, scrolled to as a user would. */
    private fun MainActivity.settingsText(text: String): TextView {
        val list = settings().binding!!.recyclerView
        // Waits until the adapter holds more than ten items, so the scan below covers the full
        // list.
        awaitThat { (list.adapter?.itemCount ?: 0) > 10 }
        fun find(v: View): TextView? = when (v) {
            is TextView -> v.takeIf { it.text.toString() == text }
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Scrolls to each position in turn, lets the layout settle and searches the whole list. A
        // row below the screen is therefore found once it scrolls in, and the first match is
        // returned.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            idle()
            find(list)?.let { return it }
        }
        // Every position was visited without a match; the dump lists what was laid out.
        throw AssertionError("no settings row shows $text: " + dump(list))
    }

    /** Taps the settings row titled [title]. */
    private fun MainActivity.tapRow(title: String) =
        runCatching { settings().binding!!.recyclerView.rowShowing(title) }.getOrElse {
            // The row was not laid out, so settingsText scrolls it into view and the lookup runs
            // again. That second lookup throws if the row is still not there.
            settingsText(title)
            settings().binding!!.recyclerView.rowShowing(title)
        }.performClick()

    private fun MainActivity.back() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Pops the web or profile page so that settings is current again.
        host.navController.popBackStack()
        idle()
    }

    /** The page the app's web view shows: its address, its title and the screen it is reported as. */
    private fun MainActivity.openedPage(): Triple<String?, String?, Screen?> {
        val page = awaitDestination(R.id.genericWebViewFragment) as GenericWebViewFragment
        val binding = page.binding as WebPageBindingBase
        // Reads the last URL loaded into the shadowed web view, the binding's title, and the
        // screen the page reports to its handler.
        return Triple(shadowOf(binding.webView).lastLoadedUrl, binding.title, page.appScreenHandler.currentScreen)
    }

    @Test
    fun nicknameIsSavedAndShown() {
        val activity = signedInApp("device-settings-3")
        val settings = activity.openSettings()
        val list = settings.binding!!.recyclerView
        // A function, so each call finds the nickname row again after the list rebinds it.
        fun nickname() = (0 until list.childCount).firstNotNullOf {
            DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? InputBinding
        }
        val nickname = nickname()
        nickname.input.setText("Calm River")
        nickname.saveButton.performClick()
        // "Calm River" is typed, and the saved name comes back as "calm river". The state and then
        // the field show it in lower case.
        awaitThat { settings.viewModel.currentState().userName == "calm river" }
        assertEquals("calm river", settings.viewModel.currentState().userName)
        idle()
        awaitThat { nickname().input.text.toString() == "calm river" }
        assertEquals("calm river", nickname().input.text.toString())
    }

    /** Rule: the name a user already has is not sent again; the screen's state says it is unchanged. */
    @Test
    fun unchangedNicknameIsNotSent() {
        val activity = signedInApp("device-settings-8")
        val settings = activity.openSettings()
        val list = settings.binding!!.recyclerView
        // The current name, then sent in upper case. Differing only in case, it is refused with
        // "Username not changed" and the state keeps the old name.
        val name = settings.viewModel.currentState().userName!!
        val nickname = (0 until list.childCount).firstNotNullOf {
            DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? InputBinding
        }
        nickname.input.setText(name.uppercase())
        nickname.saveButton.performClick()
        awaitThat { settings.viewModel.currentState().updateNickName is app.ui.route.Result.Failure }
        val result = settings.viewModel.currentState().updateNickName as app.ui.route.Result.Failure
        assertEquals("Username not changed", result.errorResponse.graphQlErrorResponse?.errorTitle)
        assertEquals(name, settings.viewModel.currentState().userName)
    }

    @Test
    fun editLoginChangesThePhoneNumber() {
        val activity = signedInApp("device-settings-4")
        activity.openSettings()
        activity.tapRow(activity.getString(R.string.item_edit_login_title))
        val phone = "+919812345678"
        val contact = activity.awaitDestination(R.id.onboardingContactFragment) as OnboardingContactFragment
        contact.binding!!.phoneInput.setText(phone)
        // Clicks the terms title only when the box is unchecked, so it is never toggled back off.
        if (!contact.binding!!.termsCheckBox.isChecked) contact.binding!!.termsTitleView.performClick()
        contact.binding!!.proceedButton.performClick()
        val validation = activity.awaitDestination(R.id.onboardingValidationFragment) as OnboardingValidationFragment
        awaitThat { backend.lastOtp(phone) != null }
        validation.binding!!.otpInput.setText(backend.lastOtp(phone)!!)
        validation.binding!!.submitButton.performClick()
        // After the code is submitted the app returns to settings, whose state must show the new
        // number.
        val settings = activity.settings()
        awaitThat { settings.viewModel.currentState().user?.userContact?.phoneNumber == phone }
        assertEquals(phone, settings.viewModel.currentState().user?.userContact?.phoneNumber)
        // The change is logged without the one-time password.
        val events = { ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("onboarding__update_phonenumber__success") } }
        awaitThat { events().isNotEmpty() }
        assertFalse(events().last(), events().last().contains("otp="))
    }

    @Test
    fun linksOpenTheirPagesAndApps() {
        val activity = signedInApp("device-settings-5")
        activity.openSettings()
        // Edit profile only has to reach its destination, with no page checked.
        activity.tapRow(activity.getString(R.string.item_edit_profile_title))
        activity.awaitDestination(R.id.personalInfoIssuesFragment)
        activity.back()

        activity.tapRow(activity.getString(R.string.item_help_title))
        assertEquals(Triple("https://brightpath.example/faqs", "FAQs", Screen.Faqs), activity.openedPage())
        activity.back()

        val terms = activity.getString(R.string.term_condition)
        activity.settingsText(terms).performClick()
        assertEquals(Triple("https://app.example/tnc", terms, Screen.Tnc), activity.openedPage())
        activity.back()

        val privacy = activity.getString(R.string.privacy_policy)
        activity.settingsText(privacy).performClick()
        assertEquals(Triple("https://app.example/privacypolicy", privacy, Screen.PrivacyPolicy), activity.openedPage())
        activity.back()

        // Scrolls the follow-us row into view first, because rowShowing only searches laid-out
        // rows.
        activity.settingsText(activity.getString(R.string.item_follow_us_title))
        val follow = activity.settings().binding!!.recyclerView.rowShowing(activity.getString(R.string.item_follow_us_title))
        val social = DataBindingUtil.getBinding<SocialSettingsBinding>(follow)!!
        val opened = listOf(social.instagramIcon, social.linkedinIcon, social.twitterIcon).map { icon ->
            icon.performClick()
            // Each icon starts a chooser. nextStartedActivity takes it off the queue, so each
            // icon's intent is read on its own.
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.data.toString()
        }
        assertEquals(listOf("http://www.instagram.com/_u/brightpath.app",
            "https://www.linkedin.com/company/brightpath", "https://www.twitter.com/brightpathapp"), opened)
    }

    @Test
    fun confirmedDeleteRemovesTheAccountAndLogsOut() {
        val activity = signedInApp("device-settings-6")
        val settings = activity.openSettings()
        activity.tapRow(activity.getString(R.string.item_delete_account_title))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button confirms the deletion.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Passes when the delete state is Success and the repository no longer has a user id.
        awaitThat {
            settings.viewModel.currentState().deleteAccount is app.result2.Success<*> &&
                settings.viewModel.repository.getUserIdBlocking() == null
        }
        assertEquals(null, settings.viewModel.repository.getUserIdBlocking())
        assertTrue(settings.viewModel.currentState().deleteAccount is app.result2.Success<*>)
    }

    /** Recreated (rotation, process restore) with the notification settings sheet on screen, settings come back without it. */
    @Test
    fun notificationSheetClosesWhenTheAppIsRecreated() {
        val settings = signedInApp("device-settings-11").openSettings()
        // The sheet is shown directly on the settings fragment's child manager under the tag
        // checked after recreation.
        NotificationSettingsBottomSheet(NotificationPreferences(false, 2, emptyList(), false))
            .show(settings.childFragmentManager, "snoozePreferenceBottomSheet")
        idle()
        signedInController.recreate()
        // get() returns the recreated activity, whose settings fragment is searched for the sheet.
        val again = signedInController.get().settings()
        idle()
        assertNull(again.childFragmentManager.findFragmentByTag("snoozePreferenceBottomSheet"))
    }

    /** The app feedback page, opened from settings by a signed-in user of [device], once its question shows. */
    private fun openAppFeedback(device: String): Pair<MainActivity, FeedbackFragment> {
        val activity = signedInApp(device)
        activity.openSettings()
        activity.tapRow(activity.getString(R.string.item_give_feedback_title))
        val page = activity.awaitDestination(R.id.feedbackFragment) as FeedbackFragment
        val binding = page.binding as FeedbackBinding
        // An empty title means the feedback question has not loaded yet.
        awaitThat { binding.titleView.text.isNotEmpty() }
        return activity to page
    }

    @Test
    fun appFeedbackQuestionIsAnswered() {
        val (activity, page) = openAppFeedback("device-settings-7")
        val binding = page.binding as FeedbackBinding
        assertEquals("How was your experience with the app?", binding.titleView.text.toString())
        // The toolbar's email icon writes to the team through Gmail.
        val gmail = Intent(Intent.ACTION_SEND).setPackage("com.google.android.gm")
        // A resolvable activity is registered for a send intent to that mail package, so the
        // package manager can resolve it when the icon is clicked.
        shadowOf(activity.packageManager).addResolveInfoForIntent(gmail,
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.google.android.gm"; name = "Compose" }
            })
        DataBindingUtil.getBinding<app.databinding3.ToolbarBaseBinding>(binding.appBar.getChildAt(0))!!.navigationIcon.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.gm", mail.`package`)
        // The subject includes the app version, shown between bars.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("| Android App v2.2.6 |"))

        binding.feedbackInput.setText("Easy to talk here")
        binding.submitButton.performClick()
        val success = activity.getString(R.string.submit_feedback_success_title)
        awaitThat { activity.shownText(success) }
        assertTrue(activity.shownText(success))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.settings()
    }

    /** Settings' loading and the feedback page's subtitle, set through their variable ids, reach their views. */
    @Test
    fun variablesSetByTheirIdsReachTheirViews() {
        val (activity, page) = openAppFeedback("device-settings-10")
        val feedback = page.binding as FeedbackBinding
        // setVariable returns true only when the binding declares that variable id.
        assertTrue(feedback.setVariable(47, "Tell us more"))
        // Applies the binding at once instead of on the next frame.
        feedback.executePendingBindings()
        assertEquals("Tell us more", feedback.titleView.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        val settings = activity.settings().binding!!
        // Setting this variable to true must make the progress loader visible.
        assertTrue(settings.setVariable(173, true))
        settings.executePendingBindings()
        assertEquals(View.VISIBLE, settings.progressLoader.root.visibility)
    }

    @Test
    fun emptyAppFeedbackQuestionListKeepsThePageOpen() {
        val (activity, page) = openAppFeedback("device-settings-9")
        val binding = page.binding as FeedbackBinding
        // A server with no app question answers an empty list: the page stays, with its text.
        val crashes = mutableListOf<Throwable>()
        val reporter = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions thrown on the main looper's thread are collected instead of crashing the run;
        // those from other threads go to the previous handler.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == activity.mainLooper.thread) crashes += e else reporter?.uncaughtException(thread, e) }
        try {
            // The state is set directly to an empty question list, as a server with no app
            // question would answer.
            page.viewModel.setState { copy(feedbackQuestion = app.result2.Success(emptyList())) }
            awaitThat { page.viewModel.currentState().feedbackQuestion.value?.isEmpty() == true }
            idle()
        } finally {
            // The previous handler is restored even when the wait fails.
            Thread.setDefaultUncaughtExceptionHandler(reporter)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals("How was your experience with the app?", binding.titleView.text.toString())
    }

    @Test
    fun versionIsShownAndDeleteAccountAsksForConfirmation() {
        val activity = signedInApp("device-settings-2")
        activity.open("jm://settings")
        val settings = activity.awaitDestination(R.id.settingsFragment) as SettingsFragment
        val list = settings.binding!!.recyclerView
        // Waits for more than ten items and more than one laid-out child.
        awaitThat { (list.adapter?.itemCount ?: 0) > 10 && list.childCount > 1 }
        // Several settings rows show on one screen.
        assertTrue(dump(list), list.childCount > 1)
        // Scrolls to the last item, where the version is expected to show.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitThat { activity.shownText("v2.2.6") }
        assertTrue(activity.shownText("v2.2.6"))
        assertEquals("v2.2.6", settings.viewModel.currentState().versionDetails)

        val delete = activity.getString(R.string.item_delete_account_title)
        // Scrolls back to position 7 and waits until the delete row is among the laid-out
        // children.
        list.scrollToPosition(7)
        awaitThat { runCatching { list.rowShowing(delete) }.isSuccess }
        list.rowShowing(delete).performClick()
        // Only the dialog's title is checked; no button is pressed, so the account is not deleted.
        assertTrue(activity.shownText(activity.getString(R.string.dialog_title_delete_account)))
    }
}
