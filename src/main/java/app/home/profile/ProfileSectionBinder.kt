/*
 * Binds the user's phone-verification state into the profile form; a null user changes nothing.
 */
package app.home.profile

import app.advisor.progress.TaggedClickListener
import app.binding.ProfileFormBinding
import app.profile.model.User2
import com.calvavo.home.profile.ProfileFragment

class ProfileSectionBinder(
    val viewModel: ProfileFormBinding,
    val fragment: ProfileFragment
) : (User2?) -> Unit {
    override fun invoke(it: User2?) {
        if (it != null) {
            val phoneNumber = it.userContact?.phoneNumber
            val isNumberPresent = !phoneNumber.isNullOrEmpty()
            // Counts as verified only when a non-empty phone number exists and verified is exactly
            // true. A null contact or a null flag counts as unverified.
            val isNumberVerified = isNumberPresent && it.userContact?.verified == true
            viewModel.setVerified(isNumberVerified)
            // The click listener is attached only while the number is unverified. A later verified
            // user does not remove a listener set earlier.
            if (!isNumberVerified) {
                val taggedClickListener = TaggedClickListener(
                    fragment,
                    it,
                    8
                )
                viewModel.divider.setOnClickListener(
                    taggedClickListener
                )
            }
        }
    }
}
