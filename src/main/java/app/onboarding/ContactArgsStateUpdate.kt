/*
 * Builds the next view state from the contact screen's navigation arguments.
 */
package app.onboarding

import android.telephony.PhoneNumberUtils

class ContactArgsStateUpdate(private val args: OnboardingContactFragmentArgs) : (OnboardingViewState) -> OnboardingViewState {
    override fun invoke(prev: OnboardingViewState): OnboardingViewState {
        val inEdit = args.isInEditMode
        // Edit mode forces the age box to accepted; otherwise the earlier choice stays. The phone
        // number passes through PhoneNumberUtils.formatNumber with the given country code, which
        // yields null when it cannot format.
        return prev.copy(eighteenPlusAccepted = inEdit || prev.eighteenPlusAccepted,
        phoneNumber = PhoneNumberUtils.formatNumber(args.phoneNumber, "In"),
        contactId=args.contactId,
        isInEditMode = inEdit,
        hasComeFromNudge = args.hasComeFromNudge)
    }
}
