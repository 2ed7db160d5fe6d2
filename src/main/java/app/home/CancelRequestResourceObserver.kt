package app.home

import app.ui.route.Result
import com.calvavo.R
import com.calvavo.home.HomeFragment

/**
 * The server refused or failed the cancel: its message (or the generic one) is shown.
 */
class CancelRequestResourceObserver(private val fragment: HomeFragment) : (Result<String?>) -> Unit {
    override fun invoke(resource: Result<String?>) {
        if (resource is Result.Failure) {
            val message = resource.errorResponse.graphQlErrorResponse?.errorMsg
                ?: fragment.getString(R.string.error_generic)
            fragment.showSnackbar(message)
        }
    }
}
