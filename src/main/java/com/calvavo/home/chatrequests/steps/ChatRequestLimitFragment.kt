/*
 * Shows the limit step, with a button toward the inspire wall and a close action. The texts come
 * from the navigation arguments only when title and description are both non-blank; otherwise both
 * come from localized strings. So an argument is never shown beside a default text. The inspire
 * button closes the sheet, then opens the inspire tab.
 */
package com.calvavo.home.chatrequests.steps

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import app.binding.InspireWallLimitBinding
import app.chat5.ChatRequestLimitFragmentArgs
import app.chat5.HiltChatRequestLimitFragment
import com.calvavo.R
import app.navigation.Screen

class ChatRequestLimitFragment : HiltChatRequestLimitFragment<ViewDataBinding>(R.layout.fragment_chat_request_limit) {

    private val argsViewModel: ChatRequestLimitFragmentArgs by navArgs()

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle) {
        val limitBinding = binding as InspireWallLimitBinding

        // For example, a title "Hi" with a blank description " " fails the check, so both default
        // strings are used.
        if (args.title?.isNotBlank() == true && args.description?.isNotBlank() == true) {
            limitBinding.subtitle = args.title
            limitBinding.description = args.description
        } else {
            limitBinding.subtitle = localization().strings.getString("chat_request_limit_title")
            limitBinding.description = localization().strings.getString("chat_request_limit_description")
        }

        limitBinding.btnInspire.setOnClickListener {
            handleInspireWallClicked()
        }

        // The generic click listener only closes the sheet and does not navigate.
        limitBinding.setClickListener(View.OnClickListener { handleNoThanks() })
    }

    /**
     * Each resume tells the host a step resumed, as the other steps do.
     */
    override fun onResume() {
        super.onResume()
        host().onStepResumed()
    }

    override fun getScreen() = Screen.ChatLimit

    private val args get() = argsViewModel

    /** The inspire wall instead of a chat: the sheet closes and the inspire tab opens. */
    private fun handleInspireWallClicked() {
        handleNoThanks()
        homeViewModel.updateStatus(Screen.InspireHome)
    }
}
