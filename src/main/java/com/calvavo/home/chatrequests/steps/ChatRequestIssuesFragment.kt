/*
 * Shows the issues step, where an issue tag is picked before the request is created. The chat
 * request view model is observed in three ways. The whole state drives two binders on the binding.
 * The request resource goes to an observer given the fragment. The issue list and the selected
 * issue go together to IssuesListBinder. Continue and try again run the same ViewClickListener
 * case, so a retry repeats creation with the current selection.
 */
package com.calvavo.home.chatrequests.steps

import app.fragments.ViewClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.CreateChatRequestBinding2
import app.chat5.BaseChatRequestIssuesFragment
import app.chat5.ChatRequestResourceAccessor
import app.chat5.IssuesAccessor
import app.chat5.IssuesListBinder
import app.chat5.IssuesResourceObserver
import app.chat5.IssuesStateBinder
import app.chat5.SelectedIssueAccessor
import app.chat5.StateLoaderBinder
import com.calvavo.R
import app.profile.model.UserTag
import app.result2.Outcome
import app.navigation.Screen

class ChatRequestIssuesFragment : BaseChatRequestIssuesFragment<ViewDataBinding>(R.layout.fragment_chat_request_issues) {

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle) {

        val issueBinding = binding as CreateChatRequestBinding2

        chatRequestViewModel().observe(
            viewLifecycleOwner,
            IssuesStateBinder(issueBinding)
        )

        chatRequestViewModel().observeProperty(
            viewLifecycleOwner,
            ChatRequestResourceAccessor,
            IssuesResourceObserver(this)
        )

        chatRequestViewModel().observe(
            viewLifecycleOwner,
            StateLoaderBinder(issueBinding)
        )

        chatRequestViewModel().observeProperties(
            viewLifecycleOwner,
            IssuesAccessor,
            SelectedIssueAccessor,
            IssuesListBinder(issueBinding, this) as (Outcome<List<UserTag?>>, UserTag?) -> Unit
        )

        issueBinding.button.setOnClickListener {
            handleContinueClick()
        }

        // Try again goes on the binding's onClick, separate from the continue button.
        issueBinding.onClick = View.OnClickListener { handleTryAgainClick() }
    }

    override fun onResume() {
        super.onResume()
        host().onStepResumed()
    }

    /**
     * This is created on first access only, because requireContext() throws while the fragment is
     * detached.
     */
    val inflaterLazy = lazy { LayoutInflater.from(requireContext()) }

    override fun getScreen() = Screen.PlusIssueTag

    /** Continue: the request is created (the issues click case of ViewClickListener). */
    private fun handleContinueClick() = ViewClickListener(this, binding, 5).onClick(view)

    /** The request could not be created: try once more with the same feeling and issue. */
    private fun handleTryAgainClick() = handleContinueClick()
}
