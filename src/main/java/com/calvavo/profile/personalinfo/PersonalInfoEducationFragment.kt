/*
 * Runs the education step of the personal info flow, with the same structure as the other steps.
 * The state lives in a view model scoped to the personal info nav graph entry and is shared across
 * the steps. bindView attaches a fresh Groupie adapter, routes selected view-model properties into
 * handlers that update the binding, the list or the fragment, and sets click listeners on both
 * option buttons. onResume flushes the injected analytics tracker each time the screen returns to
 * the foreground.
 */
package com.calvavo.profile.personalinfo

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.binding3.EducationStepBindingBase
import app.navigation.Screen
import app.player.controls.ActionClickListener
import app.view.setAnimationsEnabled
import com.calvavo.R
import javax.inject.Inject
import personalinfo.ButtonLoadingSetter
import personalinfo.EditModeGetter
import personalinfo.EducationFragmentBase
import personalinfo.EducationProperty
import personalinfo.EducationToggleHandler
import personalinfo.EducationUpdateResultHandler
import personalinfo.EducationsUpdater
import personalinfo.InEditModeReference
import personalinfo.IsContinueBtnClickedReference
import personalinfo.IsProfileUpdateLoadingProperty
import personalinfo.SelectedEducationProperty
import personalinfo.SubmitEnabledUpdater
import personalinfo.UpdateProfileStateReference
import wallet.AnalyticsTracker
import wallet.ViewClickHandler
import com.xwray.groupie.GroupieAdapter as e_2

class PersonalInfoEducationFragment: EducationFragmentBase<EducationStepBindingBase>(R.layout.fragment_personal_info_education) {

    override val screen: Screen = Screen.EducationTag

    // The view model is shared by all screens of the personal info nav graph
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_personal_info)
    }

    /**
     * The owner store comes from the graph entry, while the factory comes from this fragment, so
     * the instance outlives this screen while the graph stays on the back stack.
     */
    val viewModel: PersonalInfoViewModel by createViewModelLazy(
        PersonalInfoViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker

    override fun bindView(binding: EducationStepBindingBase, savedInstanceState: Bundle?) {
        setAnimationsEnabled(binding.recyclerView, false)
        // A local adapter is used, so each recreated view gets a new one. EducationsUpdater gets
        // the same instance so that its items reach this list.
        val adapter = e_2()
        binding.recyclerView.adapter = adapter

        viewModel.observe(viewLifecycleOwner, SubmitEnabledUpdater(binding))
        viewModel.observe(
            viewLifecycleOwner,
            EducationProperty,
            SelectedEducationProperty,
            EducationsUpdater(adapter, this)
        )
        viewModel.observe(viewLifecycleOwner, EditModeGetter, EducationToggleHandler(binding))
        // EducationUpdateResultHandler takes the update state alongside the edit-mode and
        // continue-click values in a single observation.
        viewModel.observe(
            viewLifecycleOwner,
            UpdateProfileStateReference,
            InEditModeReference,
            IsContinueBtnClickedReference,
            EducationUpdateResultHandler(this)
        )
        viewModel.observe(viewLifecycleOwner, IsProfileUpdateLoadingProperty, ButtonLoadingSetter(binding))

        binding.optionOneButton.setOnClickListener(
            ViewClickHandler(this, 2)
        )
        binding.optionTwoButton.setOnClickListener(
            ActionClickListener(this, 28)
        )
    }
    override fun onResume(){
        super.onResume()
        profileAnalyticsLogger.flush()
    }
}
