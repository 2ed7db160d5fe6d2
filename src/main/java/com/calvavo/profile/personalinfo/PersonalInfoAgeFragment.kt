/*
 * Runs the age step of the personal info flow. The view model is taken from the flow's nav graph
 * back stack entry, so every step reads and writes the same state. bindView creates a Groupie
 * adapter for the recycler view, then links view-model properties to handler objects built from
 * the binding, the adapter or the fragment, and finally sets click listeners on the save and add
 * buttons. Each observation receives viewLifecycleOwner, whose lifecycle ends at onDestroyView
 * rather than when the fragment is destroyed.
 */
package com.calvavo.profile.personalinfo

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.binding3.AbstractMantraHeadingBinding
import app.navigation.Screen
import app.player.controls.ActionClickListener
import app.view.setAnimationsEnabled
import com.calvavo.R
import javax.inject.Inject
import personalinfo.AgeFragmentBase
import personalinfo.AgeRangeListBuilder
import personalinfo.AgeRangeReference
import personalinfo.AgeStepNavigator
import personalinfo.ContinueButtonLoadingSetter
import personalinfo.EducationVisibilityToggle
import personalinfo.IsContinueButtonClickedProperty3
import personalinfo.IsInEditModeProperty3
import personalinfo.IsInEditModeProperty5
import personalinfo.IsProfileUpdateLoadingAccessor
import personalinfo.SelectedAgeRangeReference
import personalinfo.StateRenderer
import personalinfo.UpdateProfileStateProperty3
import wallet.AnalyticsTracker
import wallet.ViewClickHandler
import com.xwray.groupie.GroupieAdapter as e_2

class PersonalInfoAgeFragment : AgeFragmentBase<AbstractMantraHeadingBinding>(R.layout.fragment_personal_info_age) {

    override val screen: Screen = Screen.AgeTag

    // The view model is shared by all screens of the personal info nav graph
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_personal_info)
    }
    /**
     * The store belongs to the graph entry, but the factory is this fragment's default one.
     * Whichever step reads viewModel first creates the shared instance.
     */
    val viewModel: PersonalInfoViewModel by createViewModelLazy(
        PersonalInfoViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * This is set by injection before use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker

    override fun bindView(binding: AbstractMantraHeadingBinding, savedInstanceState: Bundle?) {
        setAnimationsEnabled(binding.recyclerView, false)
        // A new adapter is made for each view. The same instance is passed to AgeRangeListBuilder
        // so the items it supplies appear in this recycler view.
        val adapter = e_2()
        binding.recyclerView.adapter = adapter

        viewModel.observe(viewLifecycleOwner, StateRenderer(binding))
        viewModel.observe(
            viewLifecycleOwner,
            AgeRangeReference,
            SelectedAgeRangeReference,
            AgeRangeListBuilder(adapter, this)
        )
        viewModel.observe(viewLifecycleOwner, IsInEditModeProperty3, ContinueButtonLoadingSetter(binding))
        // Three properties feed one handler, so AgeStepNavigator receives the update state
        // together with both flags.
        viewModel.observe(
            viewLifecycleOwner,
            UpdateProfileStateProperty3,
            IsInEditModeProperty5,
            IsContinueButtonClickedProperty3,
            AgeStepNavigator(this)
        )
        viewModel.observe(viewLifecycleOwner, IsProfileUpdateLoadingAccessor, EducationVisibilityToggle(binding))

        binding.saveButton.setOnClickListener(
            ViewClickHandler(this, 1)
        )
        binding.addButton.setOnClickListener(
            ActionClickListener(this, 27)
        )
    }

    override fun onResume(){
        super.onResume()
        profileAnalyticsLogger.flush()
    }
}
