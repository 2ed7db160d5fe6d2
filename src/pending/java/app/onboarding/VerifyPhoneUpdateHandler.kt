package app.onboarding

import app.ui.ActionHandler
import app.view.hideKeyboardFor
import app.ui.route.Result as ResourceV2
import com.calvavo.onboarding.OnboardingValidationFragment
import com.razorpay.h_2

class VerifyPhoneUpdateHandler(val fragment: OnboardingValidationFragment) :
    (ResourceV2<Void?>) -> Unit {

    override fun invoke(result: ResourceV2<Void?>) {
        when (result) {
            is ResourceV2.Success -> {
                with(fragment) {
                    showToast("User updated successfully!")
                    hideKeyboardFor(this)
                    h_2.h(fragment).m()
                    h_2.h(fragment).m()
                    viewModel.setState(ClearLoadingReducer)
                }
            }

            is ResourceV2.Failure -> {
                ActionHandler.alternateInstance.handle(
                    actionViewType = result.errorResponse,
                    context = fragment.requireActivity(),
                )
                fragment.viewModel.setState(ResetStateReducer)
            }

            else -> {}
        }
    }
}
