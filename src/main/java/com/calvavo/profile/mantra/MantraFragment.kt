package com.calvavo.profile.mantra

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.calvavo.R
import wallet.AnalyticsTracker
import app.binding3.AbstractMantraBinding
import app.navigation.Screen
import mantra.BackPressCallback
import mantra.continueBtnClickedProperty as ContinueBtnClickedRef
import mantra.editModeProperty as EditModeRef
import mantra.HiltBindingFragment
import mantra.isInEditModeProperty as IsInEditModeRef
import mantra.MantraFocusListener
import mantra.MantraListCombiner
import mantra.MantraResultHandler
import mantra.MantraStateObserver
import mantra.MantraSwitchObserver
import mantra.MantraTextWatcher
import mantra.previouslyTypedMantraProperty as PreviouslyTypedMantraRef
import mantra.selectedMantraProperty as SelectedMantraRef
import mantra.suggestedMantrasProperty as SuggestedMantrasRef
import mantra.updateMantraStateProperty as UpdateMantraStateRef
import javax.inject.Inject
import app.view.setAnimationsEnabled
import app.player.controls.ActionClickListener
import decoration.RightSpaceDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.payments.ui.ActionClickListener as FragmentClickListener

/**
 * MantraFragment
 * -----------------------------------------------------------------------------
 * Purpose:
 *  Mantra screen: wires the input field, the mantra list, the buttons and
 *  back handling to MantraViewModel, whose state drives the UI through observers.
 */

class MantraFragment : HiltBindingFragment<ViewDataBinding>(R.layout.fragment_mantra) {

    private val screenName: Screen.Mantra = Screen.Mantra
    val viewModel: MantraViewModel by viewModels()

    /**
     * bindView(binding, arguments)
     * -----------------------------------------------------------------------------
     * Purpose:
     *  View wiring:
     *   - RecyclerView: attach adapter, turn off animations, add spacing
     *   - Back navigation: OnBackPressedCallback → BackPressCallback
     *   - Input controls: focus & text listeners, button click handling
     *   - State observers on the view lifecycle
     *
     * Params:
     *  - binding: ViewDataBinding → Expected to be AbstractMantraBinding at runtime.
     *  - arguments: Bundle? → Not used.
     */
    override fun onBindingCreated(binding: ViewDataBinding, arguments: Bundle?) {

        // The layout must produce AbstractMantraBinding; any other binding throws
        // ClassCastException here.
        val binding = binding as AbstractMantraBinding

        //Prepare Mantra List RecyclerView
        val adapter = GroupAdapter<GroupieViewHolder>()
        // The same adapter is later handed to MantraListCombiner, so list updates reach this
        // RecyclerView.
        setupRecyclerView(binding, adapter)

        //Register back navigation callback
        val backPressCallback = setupBackNavigation(binding)

        //Configure mantra input field and save button
        setupInputAndSaveControls(binding)

        //Observe suggestion/selection/history changes to rebuild list items
        setupInputObservers(binding, adapter)

        //Observe update-mode state, edit mode and continue clicks
        setupUpdateModeObservers()

        //Observe screen state and the edit-mode flag
        setupLoadingStateObserver(binding, backPressCallback)

        //Wire the add button click.
        binding.addButton.setOnClickListener(ActionClickListener(this, 26))

    }

    /**
     * setupRecyclerView(binding, adapter)
     * -----------------------------------------------------------------------------
     * Purpose:
     *  Initialize the mantra RecyclerView without item animations and apply
     *  right-side spacing via a decoration.
     */
    private fun setupRecyclerView(
        binding: AbstractMantraBinding,
        adapter: GroupAdapter<GroupieViewHolder>,
    ) {
        binding.recyclerView.run {
            // Disable item animations
            setAnimationsEnabled(false)
            // Inside run a bare "adapter" names the parameter, so "this." is needed to set the
            // RecyclerView property.
            this.adapter = adapter

            // Right-side spacing between items
            addItemDecoration(
                RightSpaceDecoration(resources.getDimensionPixelSize(R.dimen.mantra_item_spacing))
            )
        }
    }

    /**
     * setupBackNavigation(binding)
     * -----------------------------------------------------------------------------
     * Purpose:
     *  Register a back press callback on the activity's dispatcher.
     */
    private fun setupBackNavigation(binding: AbstractMantraBinding): BackPressCallback {
        //Local callback instance for back press; also handed to the state observer.
        val backPressCallback = BackPressCallback(binding)

        // Route system back gesture/button to the callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // Returned so the caller can hand this same instance to MantraStateObserver.
        return backPressCallback
    }

    /**
     * setupInputAndSaveControls(binding)
     * -----------------------------------------------------------------------------
     * Purpose:
     *  Wire the input focus/text change listeners and the “Save” button click.
     */
    private fun setupInputAndSaveControls(binding: AbstractMantraBinding) {
        // Handle focus changes
        binding.input.onFocusChangeListener = MantraFocusListener(this)

        // Observe typed text
        binding.input.addTextChangedListener(MantraTextWatcher(this))

        // Save button click
        binding.saveButton.setOnClickListener(FragmentClickListener(this, 7))

    }

    /**
     * setupInputObservers(binding, adapter)
     * -----------------------------------------------------------------------------
     * Purpose:
     *  Observe suggested, selected and previously typed mantras from the ViewModel
     *  and hand them to MantraListCombiner together with the adapter and binding.
     */
    private fun setupInputObservers(
        binding: AbstractMantraBinding,
        adapter: GroupAdapter<GroupieViewHolder>,
    ) {
        // All three refs feed one MantraListCombiner, bound to the view lifecycle so it stops when
        // the view is destroyed.
        viewModel.observe(
            viewLifecycleOwner,
            SuggestedMantrasRef,
            SelectedMantraRef,
            PreviouslyTypedMantraRef,
            MantraListCombiner(adapter, binding, this),
        )

    }

    /**
     * setupUpdateModeObservers()
     * -----------------------------------------------------------------------------
     * Purpose:
     *  Observe UpdateMantraStateRef, EditModeRef and ContinueBtnClickedRef
     *  and hand them to MantraResultHandler.
     */
    private fun setupUpdateModeObservers() {
        // Registered on viewLifecycleOwner, so these observers are dropped with the view and added
        // again on each bindView.
        viewModel.observe(
            viewLifecycleOwner,
            UpdateMantraStateRef,
            EditModeRef,
            ContinueBtnClickedRef,
            MantraResultHandler(this),
        )
    }

    /**
     * setupLoadingStateObserver(binding, backPressCallback)
     * -----------------------------------------------------------------------------
     * Purpose:
     *  Observe the screen state together with the back press callback,
     *  and the edit-mode flag.
     */
    private fun setupLoadingStateObserver(
        binding: AbstractMantraBinding,
        backPressCallback: BackPressCallback,
    ) {
        // Needs the callback already registered on the dispatcher, so setupBackNavigation must run
        // before this.
        viewModel.observe(
            viewLifecycleOwner, MantraStateObserver(binding, backPressCallback)
        )

        // The edit-mode flag has its own observer, separate from the screen state observer above.
        viewModel.observe(
            viewLifecycleOwner, IsInEditModeRef, MantraSwitchObserver(binding)
        )
    }

    override fun getScreen(): Screen {
        return screenName
    }

    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker

    override fun onResume() {
        super.onResume()
        // Analytics queued while the screen was away are flushed each time it resumes.
        profileAnalyticsLogger.flush()

    }
}
