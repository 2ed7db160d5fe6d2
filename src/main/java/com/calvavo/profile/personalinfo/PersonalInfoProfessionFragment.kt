/*
 * Shows the profession step of the personal-info flow as a RecyclerView filled through one adapter
 * by handlers that each watch part of the shared view state. The view model comes from the
 * personal-info navigation graph, so other destinations in that graph that request it the same way
 * get the same instance and state. When the binding is created, all observers are registered on
 * the view lifecycle and both option buttons are wired. Each resume logs a screen view.
 */
package com.calvavo.profile.personalinfo

import wallet.AnalyticsTracker as ProfileAnalyticsLogger
import android.os.Bundle
import androidx.navigation.navGraphViewModels
import com.calvavo.R
import app.binding3.ProfessionStepBinding
import app.view.setAnimationsEnabled
import com.xwray.groupie.GroupAdapter as ItemGroupAdapter
import com.xwray.groupie.GroupieViewHolder as ItemViewHolder
import javax.inject.Inject
import app.navigation.Screen
import personalinfo.EditModeHandler
import personalinfo.FragmentClickListener
import personalinfo.LoadingStateHandler
import personalinfo.PersonalInfoViewState
import personalinfo.ProfessionFragmentBase
import personalinfo.ProfessionListUpdater
import personalinfo.ProfessionUpdateResultHandler
import personalinfo.ProfessionsListBuilder
import app.payments.ui.ActionClickListener

class PersonalInfoProfessionFragment :
    ProfessionFragmentBase<ProfessionStepBinding>(R.layout.fragment_personal_info_profession) {

    @Inject
    lateinit var profileAnalyticsLogger: ProfileAnalyticsLogger

    override val screen = Screen.ProfessionTag

    /**
     * The view model is scoped to the navigation graph, not to this fragment, so its state
     * outlives moving between that graph's destinations and is cleared only when the graph leaves
     * the back stack.
     */
    val viewModel: PersonalInfoViewModel by navGraphViewModels(R.id.nav_graph_personal_info) { defaultViewModelProviderFactory }

    override fun ProfessionStepBinding.onBindingCreated(savedInstanceState: Bundle?) {
        recyclerView.setAnimationsEnabled(false)

        // This one adapter goes to both the list updater and the list builder below, so both write
        // into the same on-screen list.
        val groupAdapter = ItemGroupAdapter<ItemViewHolder>()
        recyclerView.adapter = groupAdapter

        viewModel.observe(viewLifecycleOwner, ProfessionListUpdater(this, groupAdapter, this@PersonalInfoProfessionFragment))
        viewModel.observeWith(
            viewLifecycleOwner,
            PersonalInfoViewState::profession, PersonalInfoViewState::selectedProfessions,
            ProfessionsListBuilder(this, groupAdapter, this@PersonalInfoProfessionFragment)
        )
        // The update result is read together with edit mode and the continue flag, and this
        // handler is given the fragment rather than the binding.
        viewModel.observeWithSelectors(
            viewLifecycleOwner, PersonalInfoViewState::updateProfileState,
            PersonalInfoViewState::inEditMode,
            PersonalInfoViewState::isContinueClicked,
            ProfessionUpdateResultHandler(this@PersonalInfoProfessionFragment)
        )
        viewModel.observeSelected(viewLifecycleOwner, PersonalInfoViewState::inEditMode, EditModeHandler(this))

        viewModel.observeSelected(
            viewLifecycleOwner,
            PersonalInfoViewState::isLoading,
            LoadingStateHandler(this),
        )
        // Each option button gets a listener tied to this fragment and a fixed integer argument.
        optionOneButton.setOnClickListener(
            FragmentClickListener(this@PersonalInfoProfessionFragment, 0)
        )

        optionTwoButton.setOnClickListener(ActionClickListener(this@PersonalInfoProfessionFragment, 8))

    }

    /**
     * Resuming from another screen logs the view again.
     */
    override fun onResume() {
        super.onResume()
        profileAnalyticsLogger.logProfessionScreenViewed()
    }
}
