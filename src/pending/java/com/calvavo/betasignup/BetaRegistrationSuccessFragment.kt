/*
 * Shows the beta registration success screen. Its description is formatted with the code from the
 * navigation arguments. One button opens an Instagram profile view intent, and the leave button is
 * handled through a listener bound to this fragment.
 */
package com.calvavo.betasignup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import e9.BetaBaseFragment
import e9.BetaRegistrationArgs
import f9.FragmentBetaRegistrationSuccessBinding
import v8.FragmentClickListener
import v8.IntentClickListener

@AndroidEntryPoint
internal class BetaRegistrationSuccessFragment :
    BetaBaseFragment<FragmentBetaRegistrationSuccessBinding>(
        layoutRes = R.layout.fragment_beta_registration_success,
    ) {
    private val args: BetaRegistrationArgs by navArgs()

    override fun FragmentBetaRegistrationSuccessBinding.onBindingCreated(savedInstanceState: Bundle?) {
        // args.code fills the format placeholder of beta_success_description.
        description = requireContext().getString(R.string.beta_success_description, args.code)

        val instaAccountId = "example.profile"
        val instaHandleDeepLink = Uri.parse("http://www.instagram.com/_u/$instaAccountId")

        val intent = Intent(Intent.ACTION_VIEW, instaHandleDeepLink)
        // setPackage restricts the VIEW intent to the Instagram app, so the http link is not
        // offered to other handlers such as browsers.
        intent.setPackage("com.instagram.android")

        // The intent is built once per binding and handed to the listener, which receives this
        // fragment along with it.
        instagramButton.setOnClickListener(IntentClickListener(this@BetaRegistrationSuccessFragment, intent, 3))
        leaveButton.setOnClickListener(FragmentClickListener(this@BetaRegistrationSuccessFragment, 7))
    }
}
