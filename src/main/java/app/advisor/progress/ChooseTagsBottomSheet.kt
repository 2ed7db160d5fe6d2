/*
 * Shows a bottom sheet that cannot be dragged, where the user toggles advisor issue tags and
 * submits them. It uses the view model scoped to the become-mwarrior navigation graph. It observes
 * the full and selected issue lists to rebuild the tag views, and it observes the submission
 * result to show a toast. Tapping a tag sends a toggle reducer to the view model, and the submit
 * button calls becomeAdvisor.
 */
package app.advisor.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.profile.model.UserTag
import app.result2.Failure
import app.result2.Success
import app.ui.binding.ItemIssueBinding
import app.ui.binding.SheetContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvavo.R
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel

internal class ChooseTagsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: SheetContentBinding

    /**
     * The view model is tied to the navigation graph's back-stack entry, so every destination in
     * that graph that asks for it gets the same instance and state.
     */
    private val viewModel: BecomeMwarriorViewModel by navGraphViewModels(R.id.become_mwarrior_nav_graph) {
        defaultViewModelProviderFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE, R.style.BottomSheetStyles)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The behavior belongs to the parent container that the dialog adds the root view to, so
        // the root must already be attached here.
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.root.parent as View)
        bottomSheetBehavior.isDraggable = false
        binding.ratingSheetCloseIconView.setOnClickListener { dismiss() }

        viewModel.observe(
            viewLifecycleOwner,
            BecomeMwarriorViewState::advisorIssues,
            BecomeMwarriorViewState::selectedAdvisorIssues
        ) { lists: List<UserTag>, tags: List<UserTag> ->
            binding.flowLayout.removeAllViews()
            // Submit stays disabled until at least one issue is selected.
            binding.ratingSheetButton.isEnabled = tags.isNotEmpty()
            lists.forEachIndexed { _, tag ->
                binding.flowLayout.addView(
                    getFeelingOption(
                        { viewModel.setState(ToggleIssueSelectionLambda(viewModel, it)) },
                        tag,
                        tags.any { it.id == tag.id }
                    )
                )
            }
        }

        viewModel.observe(viewLifecycleOwner, BecomeMwarriorViewState::becomeAdvisor) { lce ->
            if (lce is Success) {
                Toast.makeText(requireContext(), "mWarrior request submitted", Toast.LENGTH_SHORT)
                    .show()
                dismiss()
            }
            if (lce is Failure) {
                Toast.makeText(requireContext(), "Not able to update, please try after some time.", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.ratingSheetButton.setOnClickListener {
            viewModel.becomeAdvisor()
        }
    }

    private fun getFeelingOption(
        onOptionClick: (UserTag) -> Unit,
        data: UserTag,
        selected: Boolean
    ): View {
        // The view is inflated without a parent, so the flow layout gives it layout params when it
        // is added.
        val item = ItemIssueBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        item.label = data.displayName
        item.isSelected = selected
        item.root.setOnClickListener { onOptionClick.invoke(data) }
        return item.root
    }

    companion object {
        private const val STYLE = DialogFragment.STYLE_NORMAL
    }
}
