/*
 * Runs the update checker under Robolectric against the remote config manager, whose values the
 * test sets through remoteConfigDefaults. remoteConfig first waits until the manager holds loaded
 * values, then installs the update settings with a chosen minimum version and returns that same
 * manager. The one test calls check three times on a set-up activity and reads each outcome from
 * ShadowAlertDialog, the shared preferences and the next started activity. Order matters: the test
 * expects the shown count saved by the first dismissal to stop the second prompt.
 */
package app.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigManager2
import app.remoteconfig.RemoteConfigModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.calvavo.onboarding.remoteConfigDefaults
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The force-update prompt that MainActivity runs at start (UpdateChecker), on the remote config's values. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls done, idling the main looper and sleeping 20 ms between checks, for up to 20000 ms;
     * check then throws IllegalStateException if done is still false.
     */
    private fun waitFor(done: () -> Boolean) {
        // remote config stores its values on a background executor
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        check(done()) { "remote config did not store its values in 20 s" }
    }

    private fun remoteConfig(minimumVersion: String, manager: RemoteConfigManager2 = RemoteConfigModule.remoteConfigManager(context)): RemoteConfigManager2 {
        // A nonzero count or a true flag is taken as proof that values arrived; on later calls the
        // flag set below already passes this check.
        waitFor { manager.getLong("notifications__history_items_count") != 0L || manager.getBoolean("app_update__enabled") }
        val values = mapOf(
            "app_update__enabled" to true, "app_update_forced" to false,
            "force_update__minimum_app_version" to minimumVersion, "force_update__dialog_count" to 1L,
            "force_update__dialog_title" to "New version", "force_update__dialog_description" to "Please update",
            "force_update__positive_action_cta" to "Update", "force_update__negative_action_cta" to "Later",
            "force_update__store_url" to "market://details?id=com.calvavo",
        )
        remoteConfigDefaults(values)
        return manager
    }

    @Test
    fun promptsWhileOlderThanTheMinimumAsOftenAsConfiguredAndOpensTheStore() {
        val manager = remoteConfig("2.3.0")
        val preferences = context.getSharedPreferences("update-check", Context.MODE_PRIVATE)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val checker = AppUpdateModule.updateChecker(context, preferences, manager)

        checker.check(activity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("New version", shadowOf(dialog).title)
        // The negative button is the path the test expects to store a shown count of 1.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, preferences.getInt("KEY_APP_UPDATE_DIALOG_SHOWN_COUNT", 0))

        // shown once for this version (dialog_count 1): the next start does not prompt
        ShadowAlertDialog.reset()
        checker.check(activity)
        // Because of the reset, a null latest dialog shows this second check opened nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // a newer minimum version prompts again, and Update opens the store
        remoteConfig("2.4.0", manager)
        checker.check(activity)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records started intents instead of launching them, so the store URL is read
        // from the next started activity's data.
        assertEquals("market://details?id=com.calvavo", shadowOf(context).nextStartedActivity.dataString)
    }
}
