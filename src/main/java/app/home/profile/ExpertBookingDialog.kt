/*
 * A dialog fragment that collects an expert-session booking and reacts to the result of the
 * request. onCreateView inflates the binding. onViewCreated then does two things: it wires the
 * submit button and subscribes to expertSessionResource on this fragment's ProfileViewModel. On
 * success it shows a confirmation dialog, and on failure it passes the error to
 * PaymentInputAdapter. In both cases this dialog then closes itself. Every resume logs a screen
 * view.
 */
package app.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ProfileActionsBinding
import app.fragments.SuccessDialog
import app.fragments.ViewClickListener
import app.adapter.PaymentInputAdapter
import analytics.logScreenView
import app.ui.route.Result
import com.calvavo.R
import com.calvavo.home.profile.ProfileViewModel
import javax.inject.Inject

class ExpertBookingDialog : HiltFragment() {

    val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: ProfileActionsBinding

    @Inject
    lateinit var homeProfileAnalyticsLogger: HomeProfileAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the custom theme changes the look.
        setStyle(0, R.style.CustomDialogFragmentStyles)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is logged on each resume, not once, so coming back to the dialog counts as another
        // screen view.
        homeProfileAnalyticsLogger.analyticsRepository.logScreenView("app.home.profile.ExpertBookingDialog")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to this view's lifetime. Results
        // other than Success and Failure, such as loading, fall into the else branch and change
        // nothing.
        viewModel.observe(viewLifecycleOwner, ProfileViewState::expertSessionResource) {
            when (it) {

                is Result.Success -> {

                    // The confirmation is built with this fragment's context while it is still
                    // attached, before dismiss runs below.
                    SuccessDialog.SuccessDialogBuilder(requireContext()).apply {
                        title = "Your session has been requested"
                        message = "Veltro team will connect with you in 24 hrs."
                        buttonText = "Okay"
                        iconRes = R.drawable.ic_tick
                        showCloseButton = true
                        onButtonClick = DismissDialogOnClick(this@ExpertBookingDialog)
                    }.build().show()

                    dismiss()
                }

                is Result.Failure -> {
                    PaymentInputAdapter.alternateInstance.dispatch(
                        it.errorResponse,
                        requireActivity()
                    )
                    dismiss()

                }

                else -> Unit

            }
        }
        // Submission is delegated to ViewClickListener, which gets this dialog, its binding and
        // the literal 8.
        binding.submitButton.setOnClickListener(
            ViewClickListener(this@ExpertBookingDialog, binding, 8)
        )
    }

    companion object

}
