/*
 * Observer that shows the resource's message in a snackbar when the resource is an error; it does
 * nothing for a non-error resource or a null message.
 */
package app.home

import app.chat.state.Resource
import com.calvavo.home.HomeFragment

class UpdateCohortTypeObserver(private val fragment: HomeFragment) : (Resource<*>) -> Unit {
    override fun invoke(updateCohortTypeRes: Resource<*>) {
        if (updateCohortTypeRes.isError()) {
            updateCohortTypeRes.message?.let { fragment.showSnackbar(it) }
        }
    }
}
