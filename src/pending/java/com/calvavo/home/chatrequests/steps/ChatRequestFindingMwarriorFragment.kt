package com.calvavo.home.chatrequests.steps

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
import chatsteps.MWarriorStateAccessor
import app.chat5.OnGoingRequestAccessor
import app.chat5.ProcessingSuccessAccessor
import com.calvavo.R
import app.navigation.Screen

class ChatRequestFindingMwarriorFragment : BaseChatRequestFindingFragment(R.layout.fragment_chat_request_finding_mwarrior) {

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle) {

        val findingBinding = binding as ChatRequestActionBindingBase

        chatRequestViewModel().observeProperties(
            viewLifecycleOwner,
            ChatProcessingStateAccessor,
            OnGoingRequestAccessor,
            MWarriorStateAccessor
        )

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
}
