/*
 * Edits notification preferences in a dialog and saves them through a SettingsViewModel scoped to
 * this fragment. The checkboxes, count text and a four-column grid of time slots start from the
 * constructor preferences. Plus and minus change the view model's count limit. Done sends the view
 * model's current user preferences, with the two checkbox values, to updateNotificationPrefs. The
 * sheet then watches that update's result: a failure is dispatched with the host activity, and a
 * success shows a toast and closes the sheet. Tapping a time slot changes the matching slot inside
 * the constructor preferences object in place.
 */
package app.analytics2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import app.ui.route.Result as ResourceV2
import com.calvavo.settings.SettingsViewModel
import app.binding4.NotificationSettingsBottomSheetBinding
import app.adapter.PaymentInputAdapter
import app.ui.items.NotificationTimeSlotItem
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import com.xwray.groupie.GroupieAdapter

/**
 * Dialog for editing notification preferences. It starts from the preferences passed to its
 * constructor; they are not saved, so a sheet the system recreates (with the defaults) closes.
 */
class NotificationSettingsBottomSheet(val preferences: NotificationPreferences = NotificationPreferences(null, null, emptyList(), null)) :
    HiltFragment() {
    /**
     * Assigned in onCreateView, and onViewCreated reads it, so it is valid only after the view is
     * inflated.
     */
    lateinit var binding: NotificationSettingsBottomSheetBinding
    /**
     * With no owner given, this view model belongs to this fragment, so it is a separate instance
     * from the parent screen's.
     */
    val viewModel by viewModels<SettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetStyles)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return NotificationSettingsBottomSheetBinding.inflate(inflater, container, false).apply {
            binding = this
            isLoading = false

            doneButton.setOnClickListener {
                // If getUserPreferences returns null, nothing is sent and the sheet stays open.
                viewModel.getUserPreferences()?.copy(
                    flexibleForHighMatch = flexibleHighMatchCheck.isChecked,
                    flexibleOnWeekend = flexibleWeekendCheck.isChecked
                )?.let {
                    viewModel.updateNotificationPrefs(it)
                }
            }
            dismissIcon.setOnClickListener {
                dismiss()
            }
            plusText.setOnClickListener {
                viewModel.setCountLimit(true)
                // Shows the view model's count after the change, not the value from the
                // constructor preferences.
                noOfChatsText.text = viewModel.countLimit.toString()
            }
            minusText.setOnClickListener {
                viewModel.setCountLimit(false)
                noOfChatsText.text = viewModel.countLimit.toString()
            }
            noOfChatsText.text = preferences.countLimit.toString()
            // A null flag leaves its checkbox unchecked, because only an exact true checks it.
            flexibleHighMatchCheck.isChecked = preferences.flexibleForHighMatch == true
            flexibleWeekendCheck.isChecked = preferences.flexibleOnWeekend == true
        }.also {
            // Tied to the view lifecycle, so updates stop when the view is destroyed. Loading and
            // any other result are ignored.
            viewModel.observeState(viewLifecycleOwner, SettingViewState::updateNotificationPrefs) { result ->
                when (result) {
                    is ResourceV2.Failure -> {
                        PaymentInputAdapter.dispatch(
                            result.errorResponse,
                            requireActivity()
                        )
                    }

                    is ResourceV2.Success -> {
                        Toast.makeText(
                            context,
                            "Updated successfully!",
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                    }

                    else -> {}
                }
            }
        }.root
    }

    override fun onDestroy() {
        dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The state-loss variant does not throw if the host has already saved its state while the
        // view is torn down.
        dismissAllowingStateLoss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter: GroupieAdapter = GroupieAdapter()
        // Four columns laid out vertically, one item per time slot.
        val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        binding.preferencesRecycler.layoutManager = layoutManager
        binding.preferencesRecycler.adapter = adapter
        val allTimeSlots = preferences.timeSlots
        // The list and each element are asserted non-null, so a null timeSlots list or null slot
        // throws here. An empty list shows an empty grid.
        adapter.updateAsync(allTimeSlots!!.map {
            // Matching uses equals on the ids and takes the first match. If no slot has that id,
            // nothing changes.
            NotificationTimeSlotItem(it!!) { _, timeSlotItem ->
                preferences.timeSlots?.firstOrNull { t -> t?.id.equals(timeSlotItem.id) }
                    ?.apply {
                        // updating isSelected for a timeSlot state selected via UI
                        isSelected = timeSlotItem.isSelected
                    }
            }
        }, true, null)
    }

    companion object {
        /** The default value the settings click class reads (static). */
        const val DEFAULT_VALUE = 0
    }
}
