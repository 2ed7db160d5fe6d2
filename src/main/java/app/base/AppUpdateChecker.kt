/*
 * Decides whether to show an app update dialog, using a feature flag, dialog texts, a store link
 * and a minimum version read from remote config. check() compares the current version with that
 * minimum one part at a time. When the current version is lower, it builds a dialog whose buttons
 * are handled by the two listener classes. Unless the update is flagged as forced, a stored
 * version and shown count in SharedPreferences can hold the dialog back.
 */
package app.base

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import logging.Logger

class AppUpdateChecker(@JvmField val context: Context, val versionProvider: MutationInputAdapter, @JvmField val preferences: SharedPreferences, @JvmField val appConfig: RemoteConfigHolder) : UpdateChecker {

    /**
     * The dialog is built with this context parameter, which hides the property of the same name.
     */
    override fun check(context: Context) {
        // With the feature flag off, nothing else is read and no dialog appears.
        if (!appConfig.remoteConfigManager.getBoolean("app_update__enabled")) return

        // Letters and hyphens are stripped so only dotted numbers remain; "2.2.6" passes through
        // unchanged.
        val currentVersion = try {
            "2.2.6".replace("[a-zA-Z]|-".toRegex(), "")
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.instance.warn("i", e.message)
            ""
        }
        val minVersion = appConfig.getMinimumAppVersion()
        val storeUrl = appConfig.remoteConfigManager.getString("force_update__store_url")

        val versionNumbers = currentVersion.split(".")
        val minVersionNumbers = minVersion.split(".")

        var newerVersion = false
        // Versions with a different count of parts are never compared, so no dialog is shown for
        // them; each part must parse as an Int or toInt throws.
        if (versionNumbers.size == minVersionNumbers.size) {
            for (i in versionNumbers.indices) {
                // The first part that differs decides. With current 2.2.6 and minimum 2.3.0, index
                // 1 gives 2 < 3 and an update is needed; with minimum 2.1.9, index 1 gives 2 > 1
                // and the loop stops with no update. Equal versions leave the flag false.
                if (versionNumbers[i].toInt() < minVersionNumbers[i].toInt()) {
                    newerVersion = true
                    break
                }
                if (versionNumbers[i].toInt() > minVersionNumbers[i].toInt()) {
                    break
                }
            }
        }

        if (newerVersion) {
            // A forced update skips the display cap below and always shows the dialog.
            if (!appConfig.remoteConfigManager.getBoolean("app_update_forced")) {
                val latestMinVersion = appConfig.getMinimumAppVersion()
                val maxDialogShowTimes = appConfig.remoteConfigManager.getLong("force_update__dialog_count").toInt()
                val storedBeenShownTimes = preferences.getInt("KEY_APP_UPDATE_DIALOG_SHOWN_COUNT", 0)

                //for new deployment requiring update, dialog will be shown multiple times (based on remoteConfig max)
                val storedLatestMinVersion = preferences.getString("KEY_APP_UPDATE_VERSION_NUMBER", "")

                // The dialog is held back only when the stored version equals the current minimum
                // and the stored count has reached the configured maximum. A different minimum
                // version shows it again whatever the count.
                if (storedLatestMinVersion == latestMinVersion && storedBeenShownTimes >= maxDialogShowTimes) {
                    return
                }
            }

            val dialog = AlertDialog.Builder(context)
                .setTitle(appConfig.remoteConfigManager.getString("force_update__dialog_title"))
                .setMessage(appConfig.remoteConfigManager.getString("force_update__dialog_description"))
                .setPositiveButton(appConfig.remoteConfigManager.getString("force_update__positive_action_cta"), AppUpdateLinkListener(this, storeUrl))
                .setNegativeButton(appConfig.remoteConfigManager.getString("force_update__negative_action_cta"), AppUpdateDialogListener(this, context))
                .create()
            // Taps outside the dialog leave it open.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
