/*
 * Runs the beta sign-up email screen. It observes the view model's state and events, sends edits
 * of the email field to a text watcher, and connects the join button to this fragment through a
 * click listener.
 */
package com.calvavo.betasignup

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import e9.EmailTextWatcher
import e9.EnterEmailBaseFragment
import e9.EnterEmailEvent
import e9.EnterEmailEventObserver
import e9.EnterEmailStateObserver
import f9.FragmentEnterEmailBinding
import v8.FragmentClickListener

@AndroidEntryPoint
internal class EnterEmailFragment : EnterEmailBaseFragment(layoutRes = R.layout.fragment_enter_email) {

    private val viewModel: EnterEmailViewModel by viewModels()

    override fun FragmentEnterEmailBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // The state observer works on the binding's views, while the watcher, the click listener
        // and the event observer receive the fragment.
        observeState(viewModel, EnterEmailStateObserver(this))
        emailInputView.addTextChangedListener(EmailTextWatcher(this@EnterEmailFragment))
        joinButton.setOnClickListener(FragmentClickListener(this@EnterEmailFragment, 8))
        observeEvent(viewModel, EnterEmailEvent, EnterEmailEventObserver(this@EnterEmailFragment))
    }
}
