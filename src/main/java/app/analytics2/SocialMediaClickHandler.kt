/*
 * Handles a tap on a follow-us link. It maps the site name to a screen, a link and a channel
 * number, logs a settings item-click event, and then opens the link through a system chooser.
 * Unknown names get no screen, an empty link and channel 1, and the rest of the method still runs.
 */
package app.analytics2

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.navigation.Screen
import com.calvavo.R
import com.calvavo.settings.SettingsFragment

internal class SocialMediaClickHandler(private val fragment: SettingsFragment) : (String) -> Unit {
    override fun invoke(siteName: String) {
        val currentSource: Screen?
        val currentScheme: String
        // Share channel as its enum ordinal plus one
        val sharedTarget: Int
        // Names are matched exactly and case-sensitively; any other value takes the final branch.
        if (siteName == "INSTAGRAM"){
            currentSource = Screen.InstagramLink
            currentScheme = "http://www.instagram.com/_u/brightpath.app"
            sharedTarget = 2
        }
        else if (siteName == "LINKEDIN") {
            currentSource = Screen.LinkedinLink
            currentScheme = "https://www.linkedin.com/company/brightpath"
            sharedTarget = 3
        }else if(siteName == "TWITTER") {
            currentSource = Screen.TwitterLink
            currentScheme = "https://www.twitter.com/brightpathapp"
            sharedTarget = 4

        }else{
            currentSource = null
            currentScheme = ""
            sharedTarget = 1
        }

        val analytics = fragment.settingsAnalyticsLogger
        val params = HashMap<String, Any>().apply {
            put("text", fragment.getString(R.string.item_follow_us_title))
            put("source_screen", fragment.screen.route)
            // In the unmatched case currentSource is null, so this stores the text "null".
            put("destination_screen", currentSource?.route.toString())
            put("channel", ShareLog.shareTargetName(sharedTarget))
        }
        analytics.analyticsRepository.logEvent("settings__item_clicked", params)

        val context = fragment.requireContext()
        // App that is allowed to read the link when it is picked in the chooser
        val targetPackage = when (sharedTarget) {
            2 -> "com.instagram.android"
            3 -> "com.linkedin.android"
            4 -> "com.twitter.android"
            else -> null
        }
        // The read-permission flag on this intent only leads to a grant below when the first
        // resolved activity belongs to the expected package.
        val uri = Uri.parse(currentScheme)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.data = uri
        val chooser = Intent.createChooser(intent, null)
        // Only the first resolved activity is compared. A match grants read access to that package
        // before the chooser starts, and a mismatch starts the chooser without a grant.
        val activities = context.packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
        val iterator = activities.iterator()
        if (iterator.hasNext()) {
            if (targetPackage.equals(iterator.next().activityInfo.packageName)) {
                context.grantUriPermission(
                    targetPackage,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            context.startActivity(chooser)
        } else {
            // When nothing resolves, a plain view intent without the grant flag is wrapped in a
            // new chooser and started.
            val fallbackIntent = Intent()
            fallbackIntent.action = Intent.ACTION_VIEW
            fallbackIntent.data = uri
            context.startActivity(Intent.createChooser(fallbackIntent, null))
        }
    }
}
