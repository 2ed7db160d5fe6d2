/*
 * Runs the issues step of the personal info flow, which shows its content in tabs rather than in a
 * recycler adapter. The view model is shared through the personal info nav graph entry. bindView
 * links combinations of view-model properties (user name, issues, per-tab selection, loading, edit
 * mode, update result) to handlers built from the binding and the fragment. It then adds a
 * tab-selection listener and a click listener on the second button. onResume flushes the analytics
 * tracker.
 */
package com.calvavo.profile.personalinfo

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.binding3.FlowTabsBindingBase
import app.navigation.Screen
import com.calvavo.R
import javax.inject.Inject
import personalinfo.IsContinueButtonClickedProperty1
import personalinfo.IsInEditModeGetter
import personalinfo.IsInEditModeProperty1
import personalinfo.IsLoadingTagStateProperty
import personalinfo.IssueTabSelectionListener
import personalinfo.IssuesClickBinder
import personalinfo.IssuesFragmentBase
import personalinfo.IssuesListRenderer
import personalinfo.IssuesProperty
import personalinfo.IssuesStateRenderer
import personalinfo.IssuesUpdateResultHandler
import personalinfo.LoadingStateSetter
import personalinfo.SelectedIssuesForTabProperty
import personalinfo.UpdateProfileStateProperty1
import personalinfo.UserGetter
import personalinfo.UserNameProperty
import wallet.AnalyticsTracker
import wallet.ViewClickHandler

class PersonalInfoIssuesFragment : IssuesFragmentBase<FlowTabsBindingBase>(R.layout.fragment_personal_info_issues) {

    override val screen: Screen = Screen.IssueTag

    // The view model is shared by all screens of the personal info nav graph
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_personal_info)
    }
    /**
     * This uses the graph entry's store with this fragment's default factory, so all steps get one
     * instance.
     */
    val viewModel: PersonalInfoViewModel by createViewModelLazy(
        PersonalInfoViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker

    override fun bindView(binding: FlowTabsBindingBase, savedInstanceState: Bundle?) {
        // Three properties feed one renderer, so IssuesListRenderer receives the user name, the
        // issues and the per-tab selection together.
        viewModel.observe(viewLifecycleOwner, UserNameProperty, IssuesProperty, SelectedIssuesForTabProperty,
            IssuesListRenderer(binding, this)
        )
        viewModel.observe(viewLifecycleOwner, IssuesStateRenderer(binding, this))
        viewModel.observe(viewLifecycleOwner, IsLoadingTagStateProperty, LoadingStateSetter(binding))
        viewModel.observe(viewLifecycleOwner, IsInEditModeGetter, UserGetter, IssuesClickBinder(binding, this))
        viewModel.observe(
            viewLifecycleOwner,
            UpdateProfileStateProperty1,
            IsInEditModeProperty1,
            IsContinueButtonClickedProperty1, IssuesUpdateResultHandler(this)
        )

        // The listener is added to the binding of the current view. A recreated view gets a new
        // binding and a new listener.
        binding.tabLayout.addOnTabSelectedListener(IssueTabSelectionListener(this))
        binding.secondButton.setOnClickListener(
            ViewClickHandler(this, 4)
        )
    }

    override fun onResume(){
        super.onResume()
        profileAnalyticsLogger.flush()
    }
}
