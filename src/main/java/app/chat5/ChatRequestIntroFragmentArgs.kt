/*
 * Rebuilds the intro step's navigation arguments from a Bundle. Each missing key falls back to the
 * same default as the data class constructor.
 */
package app.chat5

import android.os.Bundle
import androidx.navigation.NavArgs
import app.graphql.BundleUtils

data class ChatRequestIntroFragmentArgs(
    val skipToIssues: Boolean = false,
    val skipToFindingmWarrior: Boolean = false,
    val userMood: String = "",
    val userIssueTag: String = "",
    val requestType: String? = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatRequestIntroFragmentArgs {
            val __skipToIssues: Boolean
            // This key alone is checked through BundleUtils.containsKeyWithLoader rather than
            // bundle.containsKey. When that check fails, skipToIssues is false.
            if (BundleUtils.containsKeyWithLoader(
                    bundle,
                    "bundle",
                    ChatRequestIntroFragmentArgs::class.java,
                    "skipToIssues",
                )
            ) {
                __skipToIssues = bundle.getBoolean("skipToIssues")
            } else {
                __skipToIssues = false
            }
            val __skipToFindingmWarrior: Boolean
            if (bundle.containsKey("skipToFindingmWarrior")) {
                __skipToFindingmWarrior = bundle.getBoolean("skipToFindingmWarrior")
            } else {
                __skipToFindingmWarrior = false
            }
            // A present userMood key holding null throws IllegalArgumentException, as does
            // userIssueTag below. An absent key gives the default instead.
            val __userMood: String?
            if (bundle.containsKey("userMood")) {
                __userMood = bundle.getString("userMood")
                if (__userMood == null) {
                    throw IllegalArgumentException("Argument \"userMood\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userMood = ""
            }
            val __userIssueTag: String?
            if (bundle.containsKey("userIssueTag")) {
                __userIssueTag = bundle.getString("userIssueTag")
                if (__userIssueTag == null) {
                    throw IllegalArgumentException("Argument \"userIssueTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userIssueTag = ""
            }
            // requestType is nullable, so a present key holding null is kept as null rather than
            // rejected.
            val __requestType: String?
            if (bundle.containsKey("requestType")) {
                __requestType = bundle.getString("requestType")
            } else {
                __requestType = ""
            }
            return ChatRequestIntroFragmentArgs(
                skipToIssues = __skipToIssues,
                skipToFindingmWarrior = __skipToFindingmWarrior,
                userMood = __userMood,
                userIssueTag = __userIssueTag,
                requestType = __requestType,
            )
        }
    }
}
