/*
 * Shows a single feedback card for the chosen organization ID in the fragment's adapter. A null ID
 * leaves the adapter's current contents untouched.
 */
package app.home.profile

import com.calvavo.home.profile.ProfileFragment
import profile.FeedbackCardItem

class ProfileIdSelectionHandler(val fragment: ProfileFragment) :
    (Int?) -> Unit {
    override fun invoke(organizationId: Int?) {
        if (organizationId != null)
            fragment.emptyAdapter.update(
                listOf(
                    FeedbackCardItem(
                        organizationId,
                        fragment.remoteConfig,
                        ShowInfoSheetAction(fragment)
                    )
                )
            )
    }
}
