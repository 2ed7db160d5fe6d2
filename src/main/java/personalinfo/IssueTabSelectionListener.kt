/*
 * Turns tab selections into state: a selected, non-null tab sends its position to TabModeReducer,
 * while reselect and unselect events are ignored.
 */
package personalinfo

import com.google.android.material.tabs.TabLayout
import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment

class IssueTabSelectionListener(
    private val fragment: PersonalInfoIssuesFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            fragment.viewModel.setState(TabModeReducer(position = it.position))
        }
    }
}
