/*
 * Shows the step that waits for a peer after a request is sent, observing both the chat request
 * and the home view models. The processing state goes straight onto the binding. Binders fill in
 * conversation state, request state and the peer's picture. The cancel resource and the
 * conversation details go to observers that receive the fragment itself. The primary click acts on
 * the request's outcome, while the binding's generic click listener cancels the request.
 */
package com.calvavo.home.chatrequests.steps

import app.home.ChatRequestAcceptedHandler
import app.home.CancelRequestHandler
import app.chat.state.SessionStatus
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ChatRequestActionBindingBase
import app.chat5.BaseChatRequestFindingFragment
import app.chat5.CancelRequestObserver
import app.chat5.CancelResourceAccessor
import app.chat5.ChatProcessingStateAccessor
import app.chat5.ChatRequestStateBinder2
import app.chat5.ConversationDetailsAccessor
import app.chat5.ConversationStateBinder
import app.chat5.FindingMwarriorObserver
import app.chat5.MWarriorImageBinder
import app.chat5.MWarriorPicAccessor
import app.chat5.OnGoingRequestAccessor
import app.chat5.ProcessingSuccessAccessor
import com.calvavo.R
import app.navigation.Screen

class ChatRequestFindingMwarriorFragment : BaseChatRequestFindingFragment<ViewDataBinding>(R.layout.fragment_chat_request_finding_mwarrior) {

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle) {

        val findingBinding = binding as ChatRequestActionBindingBase

        // The ongoing request is observed alongside but dropped. Only the processing value is
        // written to the binding's state.
        chatRequestViewModel().observeProperties(
            viewLifecycleOwner,
            ChatProcessingStateAccessor,
            OnGoingRequestAccessor,
            { processing, _ -> findingBinding.state = processing }
        )

        // The primary listener and the generic clickListener are distinct: the first acts on the
        // outcome, the second cancels.
        findingBinding.setPrimaryClickListener(View.OnClickListener { handleActionPerformed() })

        findingBinding.clickListener = View.OnClickListener { handleCancelRequest() }

        homeViewModel().observe(
            viewLifecycleOwner,
            ConversationStateBinder(findingBinding)
        )

        chatRequestViewModel().observe(
            viewLifecycleOwner,
            ChatRequestStateBinder2(findingBinding)
        )

        chatRequestViewModel().observeProperties(
            viewLifecycleOwner,
            ProcessingSuccessAccessor,
            MWarriorPicAccessor,
            MWarriorImageBinder(findingBinding)
        )

        // These observers get the fragment rather than the binding, so their reactions act on the
        // fragment, not just the views.
        homeViewModel().observeProperty(
            viewLifecycleOwner,
            CancelResourceAccessor,
            CancelRequestObserver(this)
        )

        homeViewModel().observeProperty(
            viewLifecycleOwner,
            ConversationDetailsAccessor,
            FindingMwarriorObserver(this)
        )

    }

    override fun onResume() {
        super.onResume()
        host().onStepResumed()
    }

    override fun getScreen() = Screen.FindMWarrior

    /**
     * The card's button: an accepted request opens its chat (the conversation is loaded, then the
     * home screen sends the first messages and opens it); a failed one starts the request over.
     */
    private fun handleActionPerformed() {
        // Accepted is checked first, so an accepted request is never reset. Otherwise the request
        // is reset unless its status is Initiated. A null ongoing request gives a null status,
        // which is not Initiated, so it resets too.
        if (chatRequestViewModel.currentState().isAccepted) {
            homeViewModel.withState(ChatRequestAcceptedHandler(homeViewModel))
        } else if (chatRequestViewModel.currentState().onGoingChatRequest?.status != SessionStatus.Initiated) {
            chatRequestViewModel.resetChatRequest()
        }
    }

    /** Cancel while a peer is searched for: the server cancels the request. */
    private fun handleCancelRequest() = homeViewModel.withState(CancelRequestHandler(homeViewModel))
}
