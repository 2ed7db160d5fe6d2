/*
 * Shows the chat request's error step. Three chat request properties are observed for the view's
 * lifetime, and each feeds a binder built on the binding or a handler given the fragment. On entry
 * the current state is read once, and an analytics event is logged when the user's quotaState is
 * 3. The action button and the binding's click listener both call the one action handler.
 */
package com.calvavo.home.chatrequests.steps

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.CreateChatRequestBaseBinding
import app.chatrequest.ChatRequestViewState
import app.chat5.AvailableErrorStateProperty
import app.chat5.BaseChatRequestErrorFragment
import app.chat5.ChatRequestTypeProperty
import app.chat5.ErrorRetryHandler
import app.chat5.ErrorStateBinder
import app.chat5.ReconnectIntroHandler
import app.chat5.UserProperty
import com.calvavo.R
import app.navigation.Screen

class ChatRequestErrorFragment : BaseChatRequestErrorFragment<ViewDataBinding>(R.layout.fragment_chat_request_error) {

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle) {

        // The layout must inflate to CreateChatRequestBaseBinding, or this cast throws
        // ClassCastException when the view is bound.
        val errorBinding = binding as CreateChatRequestBaseBinding

        chatRequestViewModel().observeProperty(
            viewLifecycleOwner,
            AvailableErrorStateProperty,
            ErrorStateBinder(errorBinding)
        )

        chatRequestViewModel().observeProperty(
            viewLifecycleOwner,
            ChatRequestTypeProperty,
            ReconnectIntroHandler(this)
        )

        chatRequestViewModel().observeProperty(
            viewLifecycleOwner,
            UserProperty,
            ErrorRetryHandler(this)
        )


        // This is a one-time snapshot, not an observation, so a later change of quota does not log
        // again. A null user skips the event.
        val viewState = chatRequestViewModel().currentState() as ChatRequestViewState
        val user = viewState.user
        if (user?.quotaState == 3) {
            commonAnalyticsLogger.analytics.logEvent("cohort_unlock_benefit_shown", null)
        }

        errorBinding.actionButton.setOnClickListener {
            handleActionClicked()
        }

        errorBinding.clickListener = View.OnClickListener { handleActionClicked() }
    }

    override fun getScreen() = Screen.PlusError

    /**
     * The error's action: where the cohort leads (adding a phone number, or the subscriptions),
     * else the sheet just closes.
     */
    private fun handleActionClicked() {
        // The destination is read before handleNoThanks runs, so whatever that call does to the
        // state cannot change it. A null destination means the click only closes.
        val destination = chatRequestViewModel.currentState().advisorSpecialty
        handleNoThanks()
        destination?.let { homeViewModel.updateStatus(it) }
    }
}
