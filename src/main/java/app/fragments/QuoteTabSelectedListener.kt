package app.fragments

import com.google.android.material.tabs.TabLayout

/** Makes the quote of the selected tab the selected feedback of the dialog. */
class QuoteTabSelectedListener(private val fragment: InjectableFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.submitUpdate(SelectFeedbackUpdate(tab.position))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
