/*
 * Holds the contact screen's navigation arguments and converts them to and from a Bundle. toBundle
 * writes all four values under fixed keys, and fromBundle reads them back under the same keys,
 * falling back to the constructor defaults when a key is missing. The key strings in both methods
 * must stay in step.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import app.graphql.BundleUtils

data class OnboardingContactFragmentArgs(
    val phoneNumber: String? = null,
    val contactId: String? = null,
    val isInEditMode: Boolean = false,
    val hasComeFromNudge: Boolean = false,
) : NavArgs {
    /** The edit flag under the name the contact screen's OTP handler reads. */
    val inEditMode: Boolean
        get() = isInEditMode

    /** The arguments as the navigation bundle, under the graph's argument names. */
    fun toBundle(): Bundle = Bundle().apply {
        // putString accepts null, so an absent phone number or contact id is stored as an explicit
        // null under its key, and fromBundle then reads null back.
        putString("phoneNumber", phoneNumber)
        putString("contactId", contactId)
        putBoolean("isInEditMode", isInEditMode)
        putBoolean("hasComeFromNudge", hasComeFromNudge)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingContactFragmentArgs {
            // Only the phone number's presence check goes through
            // BundleUtils.containsKeyWithLoader rather than containsKey; when it reports the key
            // absent, the value is null.
            val __phoneNumber : String?
            if (BundleUtils.containsKeyWithLoader(bundle, "bundle", OnboardingContactFragmentArgs::class.java, "phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                __phoneNumber  = null
            }
            val __contactId : String?
            if (bundle.containsKey("contactId")) {
                __contactId = bundle.getString("contactId")
            } else {
                __contactId  = null
            }
            val __isInEditMode : Boolean
            // A missing key gives false, matching the constructor default.
            if (bundle.containsKey("isInEditMode")) {
                __isInEditMode = bundle.getBoolean("isInEditMode")
            } else {
                __isInEditMode  = false
            }
            val __hasComeFromNudge : Boolean
            if (bundle.containsKey("hasComeFromNudge")) {
                __hasComeFromNudge = bundle.getBoolean("hasComeFromNudge")
            } else {
                __hasComeFromNudge  = false
            }
            // Example: an empty bundle yields a null phone number and contact id and both flags
            // false, equal to OnboardingContactFragmentArgs().
            return OnboardingContactFragmentArgs(phoneNumber = __phoneNumber,
                contactId = __contactId,
                isInEditMode = __isInEditMode,
                hasComeFromNudge = __hasComeFromNudge)
        }
    }
}
