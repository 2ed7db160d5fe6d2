/*
 * Shows the first step of a chat request, and navigation arguments shape it. When the view is
 * bound, skipToFindingmWarrior makes it jump from INTRO to FINDING_MWARRIOR. On each start, a
 * non-empty requestType writes the request type and the home state's reconnection advisor into the
 * chat request state. Balance, reconnection state and content from both view models feed binders
 * and handlers for the view's lifetime. The continue, close and header buttons each route to their
 * own handler.
 */
package com.calvavo.home.chatrequests.steps

import app.fragments.ViewClickListener
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import app.binding.CriteriaBindingBase
import app.chatrequest.ChatRequestViewState
import app.chatrequest.SetContactInfoReducer
import app.chat5.BalanceTextBinder
import app.chat5.BaseChatRequestIntroFragment
import app.chat5.ChatRequestContentProperty
import app.chat5.ChatRequestIntroFragmentArgs
import app.chat5.ChatRequestStateBinder
import app.chat5.HasEnoughBalanceProperty
import app.chat5.IntroItemsHandler
import app.chat5.PremMinsBalanceProperty
import app.chat5.ReconnectStateBinder
import app.chat5.ReconnectToggleHandler
import app.chat3.ChatRequestType
import com.calvavo.R
import app.navigation.Screen
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ChatRequestIntroFragment : BaseChatRequestIntroFragment<ViewDataBinding>(R.layout.fragment_chat_request_intro) {

    /**
     * navArgs reads the fragment's arguments lazily on first access. args below is only a getter
     * over this.
     */
    private val argsViewModel: ChatRequestIntroFragmentArgs by navArgs()

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle) {
        val introBinding = binding as CriteriaBindingBase

        homeViewModel().observeProperty(
            viewLifecycleOwner,
            HasEnoughBalanceProperty,
            ReconnectToggleHandler(this)
        )

        // The adapter is a fragment field created once per fragment instance, so a new view
        // reattaches the same adapter.
        introBinding.itemsList.adapter = adapter

        homeViewModel().observe(
            viewLifecycleOwner,
            ReconnectStateBinder(introBinding)
        )

        val viewState = chatRequestViewModel().currentState() as ChatRequestViewState
        // With the flag false the step is left as it is.
        if (args.skipToFindingmWarrior) {
            chatRequestViewModel().changeStep(
                ChatRequestViewState.ChatRequestStep.FINDING_MWARRIOR,
                ChatRequestViewState.ChatRequestStep.INTRO
            )
        } else {
            viewState.currentStep
        }

        // The state is read again after the possible step change. A null user or any quotaState
        // other than 2 logs nothing.
        val user = (chatRequestViewModel().currentState() as ChatRequestViewState).user
        if (user?.quotaState == 2) {
            commonAnalyticsLogger.analytics.logEvent("cohort_unlock_benefit_shown", null)
        }

        introBinding.continueButton.setOnClickListener {
            handleActionPerformed()
        }

        homeViewModel().observeProperty(
            viewLifecycleOwner,
            PremMinsBalanceProperty,
            BalanceTextBinder(introBinding)
        )

        chatRequestViewModel().observe(
            viewLifecycleOwner,
            ChatRequestStateBinder(introBinding)
        )

        introBinding.clickListener = View.OnClickListener { handleNoThanks() }

        chatRequestViewModel().observeProperty(
            viewLifecycleOwner,
            ChatRequestContentProperty,
            IntroItemsHandler(this)
        )

        introBinding.headerInclude.headerButton.setOnClickListener {
            handleNavigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        host().onStepResumed()
    }

    /**
     * onStart runs every time the fragment becomes visible, so the reducer is applied again on
     * each return. It takes the home state's advisor at that moment.
     */
    override fun onStart() {
        super.onStart()

        // set the request type
        val homeState = homeViewModel().currentState()
        val requestType = args.requestType

        if (requestType.isNullOrEmpty().not()) {
            // A null or empty requestType skips the update entirely. A value matching no
            // ChatRequestType, such as "x", falls back to FREE.
            val selectedType = ChatRequestType.values().firstOrNull { it.value == requestType }
                ?: ChatRequestType.FREE

            val advisorForReconnection = homeState.advisorForReconnection
            chatRequestViewModel().setState(
                SetContactInfoReducer(
                    selectedType,
                    advisorForReconnection
                )
            )
        }

    }

    override fun getScreen() = Screen.Plus

    /**
     * The adapter is shared with the handlers set up in onViewBound, which fill its items.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()
    private val args get() = argsViewModel

    /**
     * Continue: a reconnection the wallet can't cover goes to the premium-minutes payment, any
     * other request on to the feelings step (the intro click case of ViewClickListener).
     */
    private fun handleActionPerformed() = ViewClickListener(this, binding, 4).onClick(view)
}
