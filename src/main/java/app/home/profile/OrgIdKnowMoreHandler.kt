/*
 * Handles the result of the profile screen's organization-ID request. Success opens the know-more
 * bottom sheet; failure routes the error to PaymentInputAdapter. Both paths hide the keyboard and
 * clear the fragment's loading state. Other results, such as loading, are ignored.
 */
package app.home.profile

import app.binding.ProfileFormBinding
import app.adapter.PaymentInputAdapter
import app.ui.route.Result
import app.view.hideKeyboardFor
import com.calvavo.home.profile.ProfileFragment

class OrgIdKnowMoreHandler(
    val fragment: ProfileFragment,
    val viewModel: ProfileFormBinding
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {

        when (result) {
            is Result.Success -> {
                with(OrgIdBottomSheetFragment()) {
                    show(fragment.parentFragmentManager, "org_id_know_more")
                }
                fragment.hideKeyboardFor()
                fragment.viewModel.setState(ClearLoadingReducer)
                // The form's saving flag ends up true after success and false after failure.
                viewModel.setSaving(true)
            }

            is Result.Failure -> {
                fragment.hideKeyboardFor()
                PaymentInputAdapter.alternateInstance.dispatch(
                    result.errorResponse,
                    fragment.requireActivity()
                )
                fragment.viewModel.setState(ClearLoadingReducer)
                viewModel.setSaving(false)
            }
            else -> Unit
        }

    }
}
