/*
 * Shows the feelings step. The whole state drives FeelingsStateBinder, while the feelings list and
 * the selected feeling are observed as a pair. That lets FeelingsListBinder redraw the list with
 * the current choice marked. Both the button and the binding's click listener run the same next
 * handler, and every resume tells the host that a step resumed.
 */
package com.calvavo.home.chatrequests.steps

import app.chatrequest.ChatRequestViewState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.FlowButtonsBaseBinding
import app.chat5.BaseChatRequestFeelingsFragment
import app.chat5.FeelingsAccessor
import app.chat5.FeelingsListBinder
import app.chat5.FeelingsStateBinder
import app.chat5.SelectedFeelingAccessor
import com.calvavo.R
import app.navigation.Screen

class ChatRequestFeelingsFragment : BaseChatRequestFeelingsFragment<ViewDataBinding>(R.layout.fragment_chat_request_feelings) {

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle) {

        val feelingsBinding = binding as FlowButtonsBaseBinding

        chatRequestViewModel().observe(
            viewLifecycleOwner,
            FeelingsStateBinder(feelingsBinding)
        )

        // observeProperties joins two accessors into one two-argument callback, so the list binder
        // always gets the list and the selection together.
        chatRequestViewModel().observeProperties(
            viewLifecycleOwner,
            FeelingsAccessor,
            SelectedFeelingAccessor,
            FeelingsListBinder(feelingsBinding, this)
        )

        feelingsBinding.button.setOnClickListener { handleNextClicked() }
        feelingsBinding.clickListener = View.OnClickListener { handleNextClicked() }
    }

    override fun onResume() {
        super.onResume()
        host().onStepResumed()
    }

    /**
     * This is created on first access only, because requireContext() throws IllegalStateException
     * while the fragment is not attached.
     */
    val inflaterLazy = lazy { LayoutInflater.from(requireContext()) }
    override fun getScreen() = Screen.PlusMood

    /** Next: on to the issues once a feeling is chosen. */
    private fun handleNextClicked() {
        // With no feeling chosen the click does nothing, and the user stays on this step.
        if (chatRequestViewModel.currentState().selectedFeeling != null) {
            chatRequestViewModel.moveToStep(ChatRequestViewState.ChatRequestStep.ISSUES)
        }
    }
}
