/*
 * Shows a bottom sheet, fully expanded and locked against dragging, where the user picks one age
 * range, one education and any number of professions, then submits them. All state lives in a
 * BecomeMwarriorViewModel scoped to the become_mwarrior navigation graph. Each observe callback
 * clears one flow container and re-adds an option view per tag, marking the chosen ones. Option
 * clicks feed changes back through setState, which closes the loop. The submit button is enabled
 * only when all three choices are present, and the update result shows a toast and, on success,
 * dismisses the sheet.
 */
package app.advisor.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calvavo.R
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel
import app.result2.Failure
import app.result2.Success
import com.calvavo.databinding.ItemIssueBinding
import com.calvavo.databinding.ListItemBamwCompleteYourProfileBinding
import app.profile.model.UserTag

class BecomeMwarriorFragment : HiltBottomSheetFragment() {

    private lateinit var binding: ListItemBamwCompleteYourProfileBinding
    /**
     * Scoped to the navigation graph rather than to this fragment, so every destination in
     * become_mwarrior_nav_graph shares one instance while that graph is on the back stack.
     */
    val viewModel by navGraphViewModels<BecomeMwarriorViewModel>(R.id.become_mwarrior_nav_graph) { defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in a view callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetStyles)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog container adds the returned root itself.
        binding = DataBindingUtil.inflate<ListItemBamwCompleteYourProfileBinding>(
            inflater,
            R.layout.list_item_bamw_complete_your_profile,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The BottomSheetBehavior belongs to the sheet container that holds this layout, so it is
        // looked up on the root's parent and not on the root.
        val view1 = (binding.root.parent as View)
        BottomSheetBehavior.from(view1).also {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.isDraggable = false

        }

        binding.actionButton.setOnClickListener { onSubmitClicked() }
        binding.icon.setOnClickListener { dismiss() }

        // Example: with an age and an education chosen but an empty profession list, the button
        // stays disabled.
        viewModel.observe(
            viewLifecycleOwner,
            BecomeMwarriorViewState::selectedAgeRange,
            BecomeMwarriorViewState::selectedEducation,
            BecomeMwarriorViewState::selectedProfessions
        ) { selectedAge, selectedEducation, selectedProfession ->
            binding.actionButton.isEnabled =
                selectedAge != null && selectedEducation != null && selectedProfession.isNotEmpty()
        }

        // Any result that is neither Success nor Failure falls through both checks and shows
        // nothing.
        viewModel.observe(viewLifecycleOwner, BecomeMwarriorViewState::updateProfileState) {
            if (it is Success) {
                Toast.makeText(requireContext(), "Profile updated", Toast.LENGTH_SHORT).show()
                dismiss()
            }
            if (it is Failure) {
                Toast.makeText(
                    requireContext(),
                    "Not able to update, please try after some time.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        viewModel.observe(
            viewLifecycleOwner,
            BecomeMwarriorViewState::ageRange,
            BecomeMwarriorViewState::selectedAgeRange
        ) { ageRanges, selectedAgeRange ->
            binding.flowOne.removeAllViews()
            // Selection is matched with hasSameId, so an option is highlighted when its id
            // matches, even if it is a different object.
            for (ageRange in ageRanges) {
                binding.flowOne.addView(
                    createOptionView(
                        ageRange,
                        ageRange.hasSameId(selectedAgeRange),
                        AgeRangeClickListener(this@BecomeMwarriorFragment)
                    )
                )
            }
        }

        viewModel.observe(
            viewLifecycleOwner,
            BecomeMwarriorViewState::education,
            BecomeMwarriorViewState::selectedEducation
        ) { educations, selectedEducation ->
            binding.flowTwo.removeAllViews()
            // Education clicks go through SelectOptionAction, while age clicks go through
            // AgeRangeClickListener.
            for (education in educations) {
                binding.flowTwo.addView(
                    createOptionView(
                        education,
                        education.hasSameId(selectedEducation)
                    ) { userTag -> viewModel.setState(SelectOptionAction(viewModel, userTag)) }
                )
            }
        }

        viewModel.observe(
            viewLifecycleOwner,
            BecomeMwarriorViewState::profession,
            BecomeMwarriorViewState::selectedProfessions
        ) { professionTags, selectedProfessionTags ->
            binding.flowThree.removeAllViews()
            // Professions allow several choices, so each option is checked against the whole
            // selected list.
            for (profession in professionTags) {
                binding.flowThree.addView(
                    createOptionView(
                        profession,
                        selectedProfessionTags.any { it.hasSameId(profession) }
                    ) { userTag ->
                        viewModel.setState { state ->
                            val selectedProfessions = state.selectedProfessions.toMutableList()
                            // Read from the old state before the copy changes. Example: with [A,
                            // B] selected, clicking B gives [A] and sends the unselected event
                            // with [A, B] as the previous selection.
                            val selected =
                                state.selectedProfessions.any { it.hasSameId(userTag) }
                            if (selected) {
                                // removeIf drops every entry with that id, so any duplicates go
                                // too.
                                selectedProfessions.removeIf { it.hasSameId(userTag) }
                            } else {
                                selectedProfessions.add(userTag)
                            }
                            viewModel.analytics.apply {
                                val previousProfessionSelected = state.selectedProfessions
                                val professionTagList = state.profession
                                tracker.trackDataEvent(
                                    if (selected) "profile__profession_type__unselected" else "profile__profession_type__selected",
                                    hashMapOf<String, Any>(
                                        "current_selected_option" to userTag.toString(),
                                        "previous_selected_option" to previousProfessionSelected,
                                        "all_options" to professionTagList
                                    )
                                )
                            }
                            // The pre-toggle list is kept as previousProfessionSelected next to
                            // the new selection.
                            state.copy(
                                previousProfessionSelected = state.selectedProfessions,
                                selectedProfessions = selectedProfessions
                            )
                        }
                    }
                )
            }
        }
    }

    private fun onSubmitClicked() {
        viewModel.analytics.apply {
            // The event is sent before the update is requested, whatever its outcome.
            this.trackEvent(Events.PROFILE_SUBMITTED)
        }
        viewModel.setState(UpdateAdviserProfile(viewModel))
    }

    private fun createOptionView(
        option: UserTag,
        selected: Boolean,
        handler: (UserTag) -> Unit
    ): View {
        // Inflated without a parent, so the flow container's addView supplies the layout params.
        return ItemIssueBinding.inflate(LayoutInflater.from(context)).apply {
            label = option.displayName
            isSelected = selected
            root.setOnClickListener { handler(option) }
        }.root
    }
}
