/*
 * Shows an error resource's message in a snackbar. Errors without a message, and all other
 * resources, are ignored.
 */
package app.home

import com.calvavo.home.HomeFragment
import app.chat.state.Resource

class CohortResourceHandler(private val fragment: HomeFragment) : (Resource<*>) -> Unit {
    override fun invoke(cohortResource: Resource<*>) {
        if (cohortResource.isError()) {
            cohortResource.message?.let { fragment.showSnackbar(it) }
        }
    }
}
